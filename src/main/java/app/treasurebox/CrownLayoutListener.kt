package app.treasurebox

import android.view.View
import android.view.ViewTreeObserver
import os.social.android.task.treasure_box.TreasureBoxCrownView
import os.social.android.task.treasure_box.TreasureTopUserBean

/** Waits for the top user's seat to be laid out, then places and plays the crown there once. */
class CrownLayoutListener(
    private val crownView: TreasureBoxCrownView,
    private val target: View,
    private val bean: TreasureTopUserBean,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!target.isLaidOut || target.width <= 0) return
        target.viewTreeObserver.removeOnGlobalLayoutListener(this)
        crownView.layoutListener = null
        crownView.updateTargetPosition(target)
        crownView.playCrown(bean, true)
    }
}
