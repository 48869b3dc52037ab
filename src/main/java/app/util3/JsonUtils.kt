/*
 * Pretty-prints JSON text with four-space indentation for display. Input that is not a JSON object
 * or array is returned trimmed but otherwise unchanged.
 */
package app.util3

import android.text.TextUtils
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {

    private val UNICODE_EMOJI = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE,
    )

    object JsonFormatter {

        @JvmStatic
        @Suppress("ReturnCount")
        fun format(json: String): String {
            // Empty input returns a fixed message and is not parsed.
            if (TextUtils.isEmpty(json)) return "Empty/Null json content"
            var cleanJson = json
            try {
                // Strips leading and trailing characters at or below a space, which covers
                // whitespace and control characters, before checking the first character.
                cleanJson = cleanJson.trim { it <= ' ' }

                when {
                    cleanJson.startsWith("{") ->
                        return JSONObject(cleanJson).toString(4)
                    cleanJson.startsWith("[") ->
                        return JSONArray(cleanJson).toString(4)
                }
            } catch (e: JSONException) {
                // Not valid JSON: the trimmed text is returned as it is
            } catch (e: OutOfMemoryError) {
                // Very large documents can exhaust memory while formatting, and a placeholder is
                // returned then.
                return "Output omitted because of Object size"
            }

            return cleanJson
        }
    }
}
