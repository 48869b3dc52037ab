/*
 * Collects crown actions from the treasure box view model and either shows the crown on a mic or
 * resets it. Emissions are dropped while the activity is finishing or destroyed or its root view
 * is not visible. An empty mic list forces a reset. Errors are logged, so collection goes on.
 */
package os.social.android.cylara.activity

import android.view.View

import app.log.AppLog

import os.social.android.rtc.CylaRaCenter
import os.social.android.task.treasure_box.TreasureBoxCrownView
import os.social.android.task.treasure_box.TreasureBoxViewModel

internal suspend fun CylaRaActivity.collectCrownState() {
    treasureBoxViewModel.topUserFlow.collect { action ->
        try {
            // return@collect skips only this emission, and the collector keeps receiving later
            // ones.
            if (isDestroyed || isFinishing) return@collect
            // Skip updates while the room screen is hidden
            val root = bindingOrNull?.root
            if (root != null && root.visibility != View.VISIBLE) return@collect
            // With no mics the crown has no target, so it is reset whatever the action is.
            if (CylaRaCenter.roomInfo.mics.isEmpty()) {
                resetCrownView()
                return@collect
            }
            when (action) {
                is TreasureBoxViewModel.CrownAction.UPDATE ->
                    showCrownOnMic(action)
                TreasureBoxViewModel.CrownAction.Hide ->
                    resetCrownView()
            }
        } catch (e: Throwable) {
            AppLog.warn("tag_treasure", "handleTreasureBoxCrownState error ${e.message}")
        }
    }
}

/**
 * Clears the crown's animation, user and target view, and puts it back in the IDE state.
 */
private fun CylaRaActivity.resetCrownView() {
    val binding = bindingOrNull
    binding?.treasureBoxCrownView?.run {
        postWithSafeBinding { clearAnimation() }
        userBean = null
        targetView = null
        updateState(TreasureBoxCrownView.State.IDE)
    }
}
