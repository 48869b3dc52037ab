package os.social.android.utils

import android.net.Uri

object StringUtils {

    /**
     * Appends after any existing query, e.g. "/a?b=1" with c=2 gives "/a?b=1&c=2"; on any failure
     * the string comes back unchanged.
     */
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
     * Keeps the first 10 characters plus "...": "abcdefghijkl" becomes "abcdefghij...".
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
     * Strips one leading plus only: "++1" becomes "+1".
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
     * The default comes first here, unlike the extension forms.
     */
    fun toIntOrDefault(defaultValue: Int, str: String?): Int =
        str?.toIntOrNull() ?: defaultValue

    fun String?.toLongOrZero(): Long =
        this?.toLongOrNull() ?: 0L
}
