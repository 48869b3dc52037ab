/*
 * Shows a feed row's video over its cover image while the player is producing frames, and shows
 * the cover again when playback stops. The first rendered frame fades the video container in and
 * only then hides the cover. A stop puts the cover back, and an error hides the container. Every
 * callback logs the member's nickname with the event.
 */
package os.social.android.home.fragment.feeds

import android.view.View
import androidx.media3.common.PlaybackException
import app.log.AppLog
import app.video.feed.VideoFeedItem
import app.video.feed.VideoPlayerListener

/**
 * Drives one view holder's video container and avatar from its player's events; holder.attached
 * gates the updates in onPlayingChanged and onPlayerError.
 */
class FeedPlayerListener(
    val holder: VideoFeedsAdapter.VideoFeedsViewHolder,
    val feedItem: VideoFeedItem,
) : VideoPlayerListener {

    /**
     * Unlike onPlayingChanged and onPlayerError, this callback does not check holder.attached
     * before it changes views.
     */
    override fun onRenderedFirstFrame() {
        val isAlive = holder.attached

        AppLog.debug("tag_video_adapter", "onRenderedFirstFrame $isAlive ${feedItem.info.members?.nickname}")

        holder.dataBinding?.containerFL?.let {
            // Alpha is set to 0 before the container becomes visible, so it does not flash in at
            // full opacity before the 100 ms fade.
            it.alpha = 0f
            it.visibility = View.VISIBLE
            // The cover is hidden only when the fade ends, so something is on screen the whole
            // time; dataBinding is read again here because it may have changed during the
            // animation.
            it.animate().alpha(1f).setDuration(100).withEndAction {
                holder.dataBinding?.ivCover?.visibility = View.GONE
            }.start()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        AppLog.debug(
            "tag_video_adapter",
            "onBufferingStateChanged ${holder.attached}isBuffering = $isLoading ${feedItem.info.members?.nickname}"
        )
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        if (!holder.attached) {
            AppLog.debug(
                "tag_video_adapter", "onPlayStateChanged: view not attached, ignore update"
            )
            return
        }

        val threadName = Thread.currentThread().name
        val nickname = feedItem.info.members?.nickname
        val isNeedPlay = feedItem.info.localIsNeedPlay
        AppLog.debug(
            "tag_video_adapter",
            "onPlayStateChanged $holder $threadName isPlaying = $isPlaying ${nickname} localIsNeedPlay = $isNeedPlay",
        )

        // Only a stop changes the views; a start leaves them alone and waits for
        // onRenderedFirstFrame to reveal the video.
        if (!isPlaying) {
            holder.dataBinding?.containerFL?.visibility = View.GONE
            holder.dataBinding?.ivCover?.visibility = View.VISIBLE
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only the container is hidden here; ivCover keeps whatever visibility it had.
        if (holder.attached) {
            holder.dataBinding?.containerFL?.visibility = View.GONE
        }

        // Attached is read again after the update, for the log line only.
        val isViewAlive = holder.attached
        val errorCode = error.errorCode
        val errorMessage = error.message
        val nickname = feedItem.info.members?.nickname

        AppLog.debug(
            "tag_video_adapter",
            "onError $isViewAlive $errorCode $errorMessage $nickname"
        )
    }
}
