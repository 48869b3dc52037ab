/*
 * Bundles three unrelated three-argument callbacks chosen by kind, each casting target to the type
 * it needs. Kind 0 handles a gift tap in FamilyGiftFragment, kind 1 computes grid span sizes for a
 * MultiItemTypeAdapter, and any other kind reacts to brightness seek bar moves. Only kind 1
 * returns a meaningful value; the others return Unit.
 */
package family.gift.effect

import androidx.recyclerview.widget.GridLayoutManager
import android.widget.SeekBar
import app.nordara.AutoDismissTimer
import os.android.lib.pop.simpleadapter.MultiItemTypeAdapter
import os.social.android.family.gift.ui.FamilyGiftFragment
import os.social.android.giftknapsack.adapter.GiftAdapter
import os.social.android.line.view.VideoLineBrightnessAdjustDialog
import os.social.android.request.data.giftknapsack.GiftInfo

/**
 * Each `when (kind)` branch is one callback on [target].
 */
class GiftAdapterCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val adapter = p1 as GiftAdapter
                val id = p2 as Int
                val data = p3 as GiftInfo
                val fragment = target as FamilyGiftFragment
                // The page tracker is marked as user-scrolled and localResumeFrom is set to 1
                // before the selection is announced, so onGiftSelectionChanged sees both.
                fragment.adapter.pageTracker.userScrolled = true
                data.localResumeFrom = 1
                fragment.onGiftSelectionChanged(data)
            }

            1 -> {
                val manager = p1 as GridLayoutManager
                val lookup = p2 as GridLayoutManager.SpanSizeLookup
                val position = p3 as Int
                val adapter = target as MultiItemTypeAdapter<*>
                val itemViewType = adapter.getItemViewType(position)
                // Header and footer view types take the whole row; for example, with spanCount 4 a
                // header returns 4. Ordinary items defer to the original lookup.
                return if (adapter.headerViews.get(itemViewType) != null) {
                    manager.spanCount
                } else if (adapter.footerViews.get(itemViewType) != null) {
                    manager.spanCount
                } else {
                    lookup.getSpanSize(position)
                }
            }

            else -> {
                val seekBar = p1 as SeekBar
                val progress = p2 as Int
                val fromUser = p3 as Boolean
                val dialog = target as VideoLineBrightnessAdjustDialog
                // Only user drags are forwarded. Each drag cancels any running timer and starts a
                // new AutoDismissTimer built with 2, so the countdown restarts on every move.
                if (fromUser) {
                    dialog.callback(progress)
                    val timer = dialog.timer
                    timer?.cancel()
                    dialog.timer = AutoDismissTimer(dialog, 2).start()
                }
            }
        }
        return Unit
    }
}
