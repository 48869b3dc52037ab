/*
 * Callbacks a video player reports: play and load state, errors, and the first rendered frame.
 */
package app.video.feed

import androidx.media3.common.PlaybackException

interface VideoPlayerListener {
    fun onPlayingChanged(isPlaying: Boolean)
    fun onLoadingChanged(isLoading: Boolean)
    fun onPlayerError(error: PlaybackException)
    fun onRenderedFirstFrame()
}
