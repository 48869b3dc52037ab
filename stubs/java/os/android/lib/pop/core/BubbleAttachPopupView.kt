// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): an attached popup drawn as a bubble pointing at its anchor.
package os.android.lib.pop.core

import android.content.Context
import os.android.lib.pop.R
import os.android.lib.pop.widget.BubbleLayout

open class BubbleAttachPopupView(context: Context) : AttachPopupView(context) {
    protected val bubbleContainer: BubbleLayout get() = popupContentView as BubbleLayout

    override fun getInnerLayoutId() = R.layout.popup_bubble_attach_popup_view

    override fun positionContent() {
        super.positionContent()
        val anchor = popupInfo.atView ?: return
        val loc = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val own = IntArray(2).also { popupContentView.getLocationOnScreen(it) }
        bubbleContainer.setLook(if (own[1] < loc[1]) BubbleLayout.Look.BOTTOM else BubbleLayout.Look.TOP)
        bubbleContainer.arrowOffset = loc[0] + anchor.width / 2 - own[0]
        bubbleContainer.invalidate()
    }
}
