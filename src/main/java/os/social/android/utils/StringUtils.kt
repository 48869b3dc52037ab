/*
 * Holds Kotlin string extensions and static wrappers around Kotlin and Android string functions,
 * the @JvmStatic ones callable from Java; none of them keeps state.
 */
package os.social.android.utils

import android.net.Uri
import android.util.Log

object StringUtils {

    fun String.addQueryParams(params: Map<String, String>): String =
        runCatching {
            with(Uri.parse(this).buildUpon()) {
                params.forEach { (key, value) ->
                    appendQueryParameter(key, value)
                }
                build().toString()
            }
        }.getOrElse {
            this
        }

    /**
     * Keeps the first 10 characters plus "...": a 13-character string becomes 10 characters and
     * the dots; strings of 10 or fewer return unchanged.
     */
    fun String.truncate(): String {
        if (this.length <= 10) {
            return this
        }
        val subStr = runCatching {
            substring(0, 10) + "..."
        }
        return subStr.getOrElse {
            this
        }
    }

    /**
     * Removes one leading plus only: "++1" becomes "+1".
     */
    fun String.removePlusPrefix(): String {
        var str = this
        if (str.startsWith("+")) {
            str = str.substring(1)
        }
        return str
    }

    fun String?.toFloatOrDefault(defaultValue: Float): Float =
        this?.toFloatOrNull() ?: defaultValue

    /**
     * Takes the default first, unlike toFloatOrDefault; "12a" or null give defaultValue.
     */
    fun toIntOrDefault(defaultValue: Int, str: String?): Int =
        str?.toIntOrNull() ?: defaultValue

    fun String?.toLongOrZero(): Long =
        this?.toLongOrNull() ?: 0L

    @JvmStatic fun isBlank(str: CharSequence?): Boolean = str.isNullOrBlank()

    @JvmStatic fun isEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()

    @JvmStatic fun isNotEmpty(str: CharSequence?): Boolean = !str.isNullOrEmpty()

    @JvmStatic fun isValid(str: CharSequence?): Boolean = !str.isNullOrBlank()

    @JvmStatic fun contains(str: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = str.contains(other, ignoreCase)

    @JvmStatic fun startsWith(str: String, prefix: String, ignoreCase: Boolean): Boolean = str.startsWith(prefix, ignoreCase)

    /**
     * Replaces every literal occurrence of old; no regular expression is involved.
     */
    @JvmStatic fun replaceAll(str: String, old: String, new: String): String = str.replace(old, new)

    @JvmStatic fun split(str: CharSequence, delimiter: String): List<String> = str.split(delimiter)

    /** Appends [parts] to [builder] and returns the whole text. */
    @JvmStatic fun concat(builder: StringBuilder, vararg parts: Any?): String = parts.fold(builder) { b, p -> b.append(p) }.toString()

    /**
     * Nulls print as "null": concatPair(null, 1) gives "null1".
     */
    @JvmStatic fun concatPair(first: Any?, second: Any?): String = "$first$second"

    @JvmStatic fun getStackTraceString(t: Throwable?): String = Log.getStackTraceString(t)

    @JvmStatic fun newBuilder(start: String): StringBuilder = StringBuilder(start)
}
