/*
 * Span that runs the given action on tap and draws its text without underline in R.color.Indigo.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import os.social.android.R
import os.social.android.utils.ResourceUtils

class ActionClickableSpan(
    val action: () -> Any?
) : ClickableSpan() {
    /**
     * The widget is ignored and the action's result is dropped.
     */
    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ResourceUtils.getColor(R.color.Indigo)
    }
}
