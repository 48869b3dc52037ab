/*
 * Maps an Int to the lowercase name of the first static int field of this object that holds it, or
 * else to "unknown".
 */
package app.billing

import java.lang.reflect.Field

/**
 * 错误码常量转名称
 */

object ConstantNameLookup {

    fun Int.findConstantName(): String {
        for (field: Field in ConstantNameLookup::class.java.declaredFields) {
            if (field.type != Int::class.javaPrimitiveType) continue
            if (field.getInt(null) == this) return field.name.lowercase()
        }
        return "unknown"
    }

}
