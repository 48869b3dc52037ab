package app.video.feed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.cylara.callback.ActionHandler
import app.log.AppLog
import b7.b0_2
import b7.v_2
import os.social.android.home.fragment.feeds.VideoFeedsAdapter

class VideoPlaybackController {
    val mainHandler = Handler(Looper.getMainLooper())
    val coroutineScope = kotlinx.coroutines.f_2.a(
        b0_2.b.plus(v_2.a())
    )

    var pagerPosition = RecyclerView.NO_POSITION
    var previousPagerPosition = RecyclerView.NO_POSITION
    var positionChangedCallback: ActionHandler? = null

    /**
     * Only clears the position when the detached item is the one currently tracked as playing.
     */
    fun onItemDetached(detachedPosition: Int, adapter: VideoFeedsAdapter) {
        if (detachedPosition == RecyclerView.NO_POSITION) return
        try {
            // The bounds check comes first because adapter.b is read by index.
            if (detachedPosition >= adapter.itemCount) return
            val item = adapter.b[detachedPosition] as? VideoFeedItem ?: return
            // pagerPosition is compared with adapter.m's result for the item, not with the raw
            // detached index.
            val realPosition = adapter.m(item)
            if (realPosition == pagerPosition) {
                updatePosition(RecyclerView.NO_POSITION)
                AppLog.debug(TAG, "Reset playing position due to item detached: $realPosition")
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable(TAG, "onItemDetached error", e)
        }
    }

    fun updatePosition(newPosition: Int) {
        // Setting the same value does nothing, so the callback fires only on a real change.
        if (pagerPosition != newPosition) {
            previousPagerPosition = pagerPosition
            pagerPosition = newPosition
            // The callback receives (current, previous) in that order.
            positionChangedCallback?.invoke(pagerPosition, previousPagerPosition)
            AppLog.debug(TAG, "Position changed: current=${pagerPosition}, previous=${previousPagerPosition}")
        }

    }

    companion object {
        private const val TAG = "tag_video_controller"
    }
}
