/*
 * Span that hands its own text to a callback when tapped and draws in one fixed color with no
 * underline.
 */
package app.family2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColoredClickableSpan(
    private val color: Int,
    private val text: String,
    private val onClick: (String) -> Unit
) : ClickableSpan() {

    override fun onClick(view: View) {
        onClick.invoke(text)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.apply {
            color = this@ColoredClickableSpan.color
            isUnderlineText = false
        }
    }

}
