/*
 * Reuses VideoView instances under a single lock. acquire hands out a pooled view, or builds a new
 * full-size one when the pool is empty. release returns a view to the pool, or stops it when the
 * pool is full. clearAll stops every pooled view and empties the pool.
 */
package app.video.feed

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import app.log.AppLog
import os.social.android.home.fragment.feeds.VideoView

@OptIn(markerClass = [UnstableApi::class])
class VideoViewPool {
    val idleVies = ArrayDeque<VideoView>()
    val lock = Any()

    fun acquire(context: Context): VideoView {
        synchronized(lock) {
            if (idleVies.isEmpty()) {
                // Built with the application context rather than the caller's, since a pooled view
                // may outlive the caller that first requested it.
                val newer =VideoView(context.applicationContext,null).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                AppLog.debug(TAG,"acquire newer = $newer")
                return newer
            }
            // Views come out in the order they were released, first in and first out.
            return idleVies.removeFirst().also {
                AppLog.debug(TAG,"acquire cache = $it")

            }
        }
    }

    fun release(view: VideoView) {
        synchronized(lock) {
            // A view is kept only while idleVies.size is below 1; otherwise it is stopped and
            // dropped.
            if (idleVies.size < 1) {
                idleVies.addLast(view)
                AppLog.debug(TAG,"release to idleVies = ${idleVies.size}")
            } else {
                view.stop()
            }
        }
    }

    fun clearAll() {
        synchronized(lock) {
            idleVies.forEach {
                it.stop()
            }
            idleVies.clear()
            AppLog.debug(TAG,"clear")
        }
    }

    companion object {
        private const val TAG = "tag_video_view_pool"
    }
}
