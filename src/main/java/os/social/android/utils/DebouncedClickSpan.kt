/*
 * Clickable text span that calls config.link only when more than intervalMillis has passed since
 * the last accepted click, and paints itself from config.
 */
package os.social.android.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class DebouncedClickSpan(val config: TextSpanStyle) : ClickableSpan() {

    var lastClickTime: Long = 0
    val intervalMillis: Long = 1000 // 设置防抖间隔时间（ms）

    override fun onClick(widget: View) {
        // From lastClickTime 0, the first click passes; a click 800 ms after an accepted one is
        // dropped and does not move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime > intervalMillis) {
            lastClickTime = System.currentTimeMillis()
            config.link?.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // A null fontColor falls back to the paint's link color, and a null underline means no
        // underline.
        ds.color = config.fontColor ?: ds.linkColor
        ds.isUnderlineText = config.underline ?: false
    }
}
