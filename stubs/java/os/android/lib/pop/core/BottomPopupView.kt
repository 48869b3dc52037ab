// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): a popup sliding up from the bottom of the screen.
package os.android.lib.pop.core

import android.content.Context
import android.widget.FrameLayout
import os.android.lib.pop.R
import os.android.lib.pop.animator.PopupAnimator
import os.android.lib.pop.animator.TranslateAnimator
import os.android.lib.pop.enums.PopupAnimation

open class BottomPopupView(context: Context) : BasePopupView(context) {
    protected val bottomPopupContainer: FrameLayout get() = popupContentView as FrameLayout

    override fun getInnerLayoutId() = R.layout.popup_bottom_popup_view

    /** Like the library, content a subclass put in the container itself (BottomListPopupView's init) is not added twice. */
    override fun initPopupContent() {
        if (bottomPopupContainer.childCount == 0) super.initPopupContent()
    }

    override fun getPopupAnimator(): PopupAnimator? = TranslateAnimator(bottomPopupContainer, animationDuration, PopupAnimation.TranslateFromBottom)
}
