/*
 * Holds shared text constants; TEMPLATE_PATTERN is non-greedy, so "{{a}} and {{b}}" yields two
 * matches rather than one spanning both.
 */
package app.util5

import android.graphics.Paint
import java.util.regex.Pattern
import os.social.android.utils.DisplayUtils

object TextConstants {
    /** Pattern matching `{{...}}` template placeholders. */
    val TEMPLATE_PATTERN: Pattern = Pattern.compile("\\{\\{.*?\\}\\}")
    val pendingItems = ArrayList<String>()

    init {
        Paint().apply {
            textSize = DisplayUtils.dpToPx(14.0f).toFloat()
        }
    }
}
