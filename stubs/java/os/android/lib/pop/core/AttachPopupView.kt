// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): a popup attached below (or above) its anchor view, popupInfo.atView.
package os.android.lib.pop.core

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import os.android.lib.pop.R
import os.android.lib.pop.animator.PopupAnimator
import os.android.lib.pop.enums.PopupAnimation
import os.android.lib.pop.enums.PopupPosition

open class AttachPopupView(context: Context) : BasePopupView(context) {
    protected val attachPopupContainer: ViewGroup get() = popupContentView as ViewGroup

    override fun getInnerLayoutId() = R.layout.popup_attach_popup_view

    /**
     * Above the anchor when asked for or when the space below is too small, else below; centred on it, and kept on screen.
     * Like the library, from where the anchor stands in the window and its size: a hidden anchor has no visible rect, but a place.
     */
    override fun positionContent() {
        val info = popupInfo
        val at = info.atView ?: return
        val anchor = IntArray(2).also { at.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + at.width, it[1] + at.height) }
        val own = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        val content = popupContentView
        val above = info.popupPosition == PopupPosition.Top ||
            (info.popupPosition != PopupPosition.Bottom && anchor.bottom + content.height > own.bottom)
        content.x = (anchor.centerX() - own.left - content.width / 2f + info.offsetX).coerceIn(0f, (width - content.width).coerceAtLeast(0).toFloat())
        content.y = (if (above) anchor.top - own.top - content.height - info.offsetY else anchor.bottom - own.top + info.offsetY).toFloat()
            .coerceIn(0f, (height - content.height).coerceAtLeast(0).toFloat())
    }

    override fun getPopupAnimator(): PopupAnimator? = PopupAnimator(popupContentView, animationDuration, PopupAnimation.ScaleAlphaFromCenter)
}
