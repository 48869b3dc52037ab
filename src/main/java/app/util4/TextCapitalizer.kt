/*
 * Uppercases the first letter of each whitespace-separated word and leaves every other character
 * as it is.
 */
package app.util4

import android.text.TextUtils

object TextCapitalizer {
    @JvmField
    var fallback: String = ""

    @JvmStatic
    fun capitalizeWords(str: String?): String {
        // Null or empty input yields the literal NONE, not an empty string.
        if (TextUtils.isEmpty(str)) {
            return "NONE"
        }

        val charArray = str!!.toCharArray()

        var capitalize = true

        var result = ""

        var i = 0
        while (i < charArray.size) {
            val c = charArray[i]

            // Only a letter clears the flag, so "hi there" becomes "Hi There" while "1st" becomes
            // "1St".
            if (capitalize && (c.isLetter())) {
                result = result + c.uppercaseChar()

                capitalize = false

                i++

                continue
            }

            if (c.isWhitespace()) {
                capitalize = true
            }

            result = result + c

            i++
        }

        return result
    }
}
