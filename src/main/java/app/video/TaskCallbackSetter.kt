package app.video

import android.view.View
import androidx.media3.common.PlaybackException
import app.video.feed.VideoPlayerListener
import os.social.android.moments.publish.MomentsPublishVideoHolder

/** The moment draft's video preview: its play icon and cover show while the picked video is not playing. */
class TaskCallbackSetter(private val holder: MomentsPublishVideoHolder) : VideoPlayerListener {
    override fun onPlayingChanged(isPlaying: Boolean) {
        holder.binding.playIcon.visibility = if (isPlaying) View.GONE else View.VISIBLE
        if (!isPlaying) holder.binding.ivImage.visibility = View.VISIBLE
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPlayerError(error: PlaybackException) = onPlayingChanged(false)

    override fun onRenderedFirstFrame() {
        holder.binding.ivImage.visibility = View.GONE
    }
}
