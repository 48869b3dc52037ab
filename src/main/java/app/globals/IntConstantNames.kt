/*
 * Looks up, by reflection, an Int field of this object whose value matches, and returns its name
 * in lower case, or "unknown" if none matches.
 */
package app.globals

object IntConstantNames {
    fun nameOf(myInt: Int): String {
        val fields = IntConstantNames::class.java.declaredFields
        for (field in fields) {
            if (field.type == Int::class.javaPrimitiveType) {
                if (field.getInt(null) == myInt) {
                    return field.name.lowercase()
                }
            }
        }
        return "unknown"
    }
}
