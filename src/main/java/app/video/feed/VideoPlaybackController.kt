/*
 * Tracks which pager position is currently playing and reports each change, together with the
 * previous position, to an optional callback. Changes made through updatePosition keep
 * previousPagerPosition one step behind pagerPosition. onItemDetached resets the playing position
 * to NO_POSITION when the detached row holds the playing video. The handler and coroutine scope
 * are bound to the main thread.
 */
package app.video.feed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.log.AppLog
import os.social.android.home.fragment.feeds.VideoFeedsAdapter

class VideoPlaybackController {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    val coroutineScope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.Dispatchers.Main.plus(kotlinx.coroutines.SupervisorJob())
    )

    var pagerPosition = RecyclerView.NO_POSITION
    var previousPagerPosition = RecyclerView.NO_POSITION
    var positionChangedCallback: ((Int, Int) -> Unit)? = null

    fun onItemDetached(detachedPosition: Int, adapter: VideoFeedsAdapter) {
        if (detachedPosition == RecyclerView.NO_POSITION) return
        try {
            // The bounds check comes first because adapter.data is read by index.
            if (detachedPosition >= adapter.itemCount) return
            val item = adapter.data[detachedPosition] as? VideoFeedItem ?: return
            // pagerPosition is compared with adapter.getItemPosition's result for the item, not with the raw
            // detached index.
            val realPosition = adapter.getItemPosition(item)
            if (realPosition == pagerPosition) {
                updatePosition(RecyclerView.NO_POSITION)
                AppLog.debug(TAG, "Reset playing position due to item detached: $realPosition")
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable(TAG, "onItemDetached error", e)
        }
    }

    fun updatePosition(newPosition: Int) {
        // Repeated values are ignored, so the callback fires only on a real change; for example,
        // moving from 3 to 5 invokes it with (5, 3).
        if (pagerPosition != newPosition) {
            previousPagerPosition = pagerPosition
            pagerPosition = newPosition
            positionChangedCallback?.invoke(pagerPosition, previousPagerPosition)
            AppLog.debug(TAG, "Position changed: current=${pagerPosition}, previous=${previousPagerPosition}")
        }

    }

    companion object {
        private const val TAG = "tag_video_controller"
    }
}
