/*
 * While the activity is resumed, collects treasure box entry beans and hides or shows the entry
 * view. When it shows the view, it decides whether the pop animation plays. The last pop time is
 * stored on TreasureBoxEntryBean itself, so every caller shares the one-minute throttle. Emissions
 * are skipped when the activity is ending, the view is missing or not attached, and errors are
 * only logged.
 */
package os.social.android.cylara.activity

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.log.AppLog

import os.social.android.task.treasure_box.TreasureBoxEntryBean

internal suspend fun CylaRaActivity.collectTreasureEntry() {
    // Collection is cancelled when the activity leaves RESUMED and starts again on the next
    // resume.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        treasureBoxViewModel.entryFlow.collect { bean ->
            try {
                if (isDestroyed || isFinishing) return@collect
                val entryView = bindingOrNull?.treasureBoxEntryView ?: return@collect
                if (!entryView.isAttachedToWindow) {
                    AppLog.warn(
                        "tag_treasure",
                        "activity View not attached, skipping initialization"
                    )
                    return@collect
                }
                if (bean.localJustHideEntry) {
                    entryView.visibility = View.GONE
                    return@collect
                }
                entryView.visibility = View.VISIBLE
                // The pop animation plays at most once a minute and never when opened from the float view
                val isNeedPlayPop = if (from == "audio_room_float_view") {
                    false
                } else {
                    // -1 means no pop has played yet, so the first shown entry always pops and
                    // starts the clock.
                    if (TreasureBoxEntryBean.lastPlayTimestamp == -1L) {
                        TreasureBoxEntryBean.lastPlayTimestamp = System.currentTimeMillis()
                        true
                    } else {
                        val currentTime = System.currentTimeMillis()
                        val timeDiff = currentTime - TreasureBoxEntryBean.lastPlayTimestamp
                        // The gap must be strictly more than 60000 ms. With the last play at 0, a
                        // time of 60000 gives false, and 60001 gives true and resets the
                        // timestamp.
                        if (timeDiff > 60 * 1000L) {
                            TreasureBoxEntryBean.lastPlayTimestamp = System.currentTimeMillis()
                            true
                        } else {
                            false
                        }
                    }
                }
                // The flag is set on the bean before setData, so the view receives the decision
                // along with the data.
                bean.localIsNeedPlayPop = isNeedPlayPop
                entryView.setData(bean)
            } catch (e: Throwable) {
                AppLog.warn("tag_treasure", "updateTreasureBoxEntryUI error ${e.message}")
            }
        }
    }
}
