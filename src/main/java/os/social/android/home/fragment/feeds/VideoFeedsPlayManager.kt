/*
 * Tracks which feed positions are showing video, mapping each position to one pooled VideoView
 * placed inside that position's container. startPlay skips empty URLs and positions already active
 * on the same URL. Otherwise it clears that position, takes a view from the pool, configures it,
 * puts it in the container, records it and starts playback. stopPlay undoes those steps and
 * returns the view to the pool. stopAll does this for every recorded position.
 */
package os.social.android.home.fragment.feeds

import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import app.log.AppLog
import app.video.feed.VideoPlayerListener
import app.video.feed.VideoViewPool

@OptIn(UnstableApi::class)
class VideoFeedsPlayManager private constructor() {

    private val videoViewPool = VideoViewPool()

    data class PlayingItem(
        val videoView: VideoView,
        val container: ViewGroup,
        val url: String,
        val callback: VideoPlayerListener?
    )

    /**
     * Keys are feed positions, so each position holds at most one entry at a time.
     */
    val playingItems = mutableMapOf<Int, PlayingItem>()

    fun startPlay(
        position: Int,
        container: ViewGroup,
        url: String?,
        resizeMode: Int,
        volume: Float,
        callback: VideoPlayerListener?
    ) {
        try {
            AppLog.debug("tag_video_feeds_pm", "startPlay begin position:$position url:$url playingCount:${playingItems.size}")

            if (url.isNullOrEmpty()) {
                AppLog.debug("tag_video_feeds_pm", "startPlay skip - empty url position:$position")
                return
            }

            val playingItem = playingItems[position]
            if (playingItem != null && playingItem.url == url) {
                // A view counts as busy if its player is playing, or if its state is anything
                // other than VideoView.State.IDE, so a same-URL call during loading is also
                // skipped.
                val isPlaying =
                    playingItem.videoView.player?.isPlaying == true || playingItem.videoView.state != VideoView.State.IDE
                if (isPlaying) {
                    AppLog.debug("tag_video_feeds_pm", "startPlay skip - already playing position:$position url:$url")
                    return
                }
            }

            // This runs for a new URL and for a stopped same-URL view, so the old view is returned
            // to the pool before another is acquired.
            stopPlay(position)

            val videoView = videoViewPool.acquire(container.context)
            videoView.callback = callback
            videoView.resizeMode = resizeMode
            videoView.setVolume(volume)

            AppLog.debug("tag_video_feeds_pm", "startPlay acquired video view position:$position url:$url")

            // Any other child of the container is removed, so the container holds only this video
            // view.
            container.removeAllViews()
            container.addView(videoView)

            AppLog.debug("tag_video_feeds_pm", "startPlay added to container position:$position url:$url")

            // The entry is recorded before play(url), so if play throws, stopPlay can still find
            // and release the view.
            playingItems[position] = PlayingItem(videoView, container, url, callback)

            videoView.play(url)

            AppLog.debug("tag_video_feeds_pm", "startPlay complete position:$position url:$url playingCount:${playingItems.size}")
        } catch (t: Throwable) {
            AppLog.errorWithThrowable("tag_video_feeds_pm", "startPlay error position:$position url:$url", t)
        }
    }

    fun stopAll() {
        try {
            // The keys are copied first because stopPlay removes entries from the map while the
            // loop runs.
            playingItems.keys.toList().forEach {
                stopPlay(it)
            }
        } catch (t: Throwable) {
            AppLog.errorWithThrowable("tag_video_feeds_pm", "stopAll error position", t)
        }
    }

    fun stopPlay(position: Int) {
        try {
            val playingItem = playingItems[position] ?: return
            val videoView = playingItem.videoView
            AppLog.debug("tag_video_feeds_pm", "stopPlay position=$position")

            // The view is stopped before it is detached and pooled, so the pool receives it
            // already stopped.
            videoView.stop()
            playingItem.container.removeAllViews()
            videoViewPool.release(videoView)
            // The entry is removed last: if an earlier step throws, the position stays recorded.
            playingItems.remove(position)
        } catch (t: Throwable) {
            AppLog.errorWithThrowable("tag_video_feeds_pm", "startPlay error position:$position", t)
        }
    }

    companion object {
        @Volatile
        private var instance: VideoFeedsPlayManager? = null
        private val instanceProvider = InstanceProvider()
        fun getInstance() = instanceProvider.getInstance()
    }

    private class InstanceProvider {
        fun getInstance(): VideoFeedsPlayManager {
            return instance ?: synchronized(this) {
                instance ?: VideoFeedsPlayManager().also { instance = it }
            }
        }
    }
}
