package account

import java.util.Locale

/**
 * Récupère le nom d’un code d’erreur depuis sa valeur entière,
 * par réflexion sur les champs entiers de ErrorMsgCodes.
 */
object ErrorCodeNames {
    /**
     * Fonction utilitaire pour récupérer le nom d’un code d’erreur depuis sa valeur entière.
     *
     * @param code Valeur du code d’erreur
     * @return Nom du code d’erreur correspondant en minuscules, ou "unknown"
     */
    fun nameOf(code: Int): String {
        // The first int field equal to code wins. Reflection does not guarantee field order, so
        // duplicate values may resolve to either name.
        val fields = ErrorMsgCodes::class.java.declaredFields
        for (field in fields) {
            if (field.type == Int::class.javaPrimitiveType) {
                // getInt(null) only works for static fields.
                if (field.getInt(null) == code) {
                    return field.name.lowercase(Locale.ROOT)
                }
            }
        }
        return "unknown"
    }
}
