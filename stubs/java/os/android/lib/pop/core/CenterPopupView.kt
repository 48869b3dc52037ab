// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): a popup in the middle of the screen.
package os.android.lib.pop.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import os.android.lib.pop.R
import os.android.lib.pop.animator.PopupAnimator
import os.android.lib.pop.enums.PopupAnimation
import os.android.lib.pop.util.PopupUtils

open class CenterPopupView(context: Context) : BasePopupView(context) {
    protected val centerPopupContainer: FrameLayout get() = popupContentView as FrameLayout

    override fun getInnerLayoutId() = R.layout.popup_center_popup_view

    /** Like the library, the content stands in the middle of the screen-wide container, as wide as its root asks and at most getMaxWidth(). */
    override fun initPopupContent() {
        super.initPopupContent()
        (popupImplView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
    }

    override fun getMaxWidth(): Int = popupInfo.maxWidth.takeIf { it != 0 } ?: (PopupUtils.getScreenWidth(context) * .8f).toInt()

    override fun getPopupAnimator(): PopupAnimator? = PopupAnimator(centerPopupContainer, animationDuration, PopupAnimation.ScaleAlphaFromCenter)
}
