/*
 * Plays longer media through one lazily built ExoPlayer and short sound effects through a
 * SoundPool. playUrl and playResource both stop what is playing and drop pending callbacks before
 * loading new media. Only playUrl registers a callback. This object is the player's own listener
 * and calls each callback at most once: false when playback ends, true on a player error.
 * pauseIfPlaying and resume share a flag, so resume only restarts playback that pauseIfPlaying
 * interrupted. release discards the player, and the next play call builds a new one.
 */
package os.social.android.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import os.social.android.MainApplication

object MediaManager : Player.Listener {
    val instance get() = this
    private var player: ExoPlayer? = null
    private var resumePending = false

    /**
     * Builds the player on first use with the application context and registers this object as its
     * listener. After release sets player to null, the next call builds a fresh one.
     */
    private fun getOrCreatePlayer(): ExoPlayer {
        if (player == null) {
            player = ExoPlayer.Builder(MainApplication.instance).build().also {
                it.addListener(MediaManager)
            }
        }
        return player!!
    }

    fun playUrl(url: String, callback: (Boolean) -> Unit) {
        getOrCreatePlayer().apply {
            // Clearing before stop() drops any callback for the earlier media without calling it,
            // so only the new callback is left waiting.
            completionCallbacks.clear()
            stop()
            completionCallbacks.add(callback)
            setMediaItem(MediaItem.fromUri(url))
            repeatMode = Player.REPEAT_MODE_OFF
            prepare()
            playWhenReady = true
        }
    }

    /**
     * Callbacks waiting for the current media to end or fail. The list is copied and cleared
     * before callbacks run, so a callback that starts new playback doesn't lose its new callback
     * or get called twice.
     */
    private val completionCallbacks = ArrayList<(Boolean) -> Unit>()

    fun pauseIfPlaying() {
        if (player?.isPlaying == true) {
            player?.pause()
            // Set only when this call paused playback, so resume() won't start media that was
            // paused elsewhere or never played.
            resumePending = true
        }
    }

    fun resume() {
        if (player != null && resumePending) {
            player?.play()
            resumePending = false
        }
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying == true
    }

    fun stopAndRewind() {
        // Does nothing when already paused or idle, so a paused player keeps its position.
        if (player?.isPlaying == true) {
            player?.stop()
            player?.seekTo(0)
        }
    }

    /**
     * The default REPEAT_MODE_ONE loops the resource until stopped. No completion callback is
     * registered here.
     */
    fun playResource(resId: Int, repeatMode: Int = Player.REPEAT_MODE_ONE) {
        getOrCreatePlayer().apply {
            completionCallbacks.clear()
            stop()
            // Builds an android.resource URI whose path is the numeric resource id.
            setMediaItem(
                MediaItem.fromUri(
                    Uri.Builder().scheme("android.resource").path(resId.toString()).build()
                )
            )
            this.repeatMode = repeatMode
            prepare()
            playWhenReady = true
        }
    }

    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    fun getDuration(): Long {
        return player?.duration ?: 0
    }

    /**
     * On a natural end, stops and rewinds the player and reports false (no error) to the waiting
     * callbacks.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player?.stop()
            val callbacks = completionCallbacks.toList()
            completionCallbacks.clear()
            callbacks.forEach { it(false) }
            player?.seekTo(0)
        }
    }

    /**
     * Reports true to the waiting callbacks on any playback error; the player is left as it is.
     */
    override fun onPlayerError(error: PlaybackException) {
        val callbacks = completionCallbacks.toList()
        completionCallbacks.clear()
        callbacks.forEach { it(true) }
    }

    /**
     * Up to 10 sounds may play at once.
     */
    private val soundPool = SoundPool.Builder()
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        .setMaxStreams(10)
        .build()

    /**
     * Maps a raw resource id to the sample id that SoundPool.load returned for it.
     */
    private val soundIds = LinkedHashMap<Int, Int>()

    fun playSound(context: Context, resId: Int) {
        if (!soundIds.containsKey(resId)) {
            // On the first request for a resource, the sound plays when its load completes. The
            // pool holds a single load listener, replaced on each new load, which plays whichever
            // sample reports completion.
            val onLoadFinishListener = SoundPool.OnLoadCompleteListener { soundPool, sampleId, status ->
                soundPool.play(sampleId, 1F, 1F, 0, 0, 1F)
            }
            soundPool.setOnLoadCompleteListener(onLoadFinishListener)
            soundIds[resId] = soundPool.load(context, resId, 1)
        } else {
            // Later calls play the cached sample at once, at full volume, with no loop and at
            // normal rate.
            soundPool.play(soundIds[resId]!!, 1F, 1F, 0, 0, 1F)
        }
    }

    /**
     * Pending callbacks are dropped without being called. Only the player is released; the sound
     * pool and its loaded samples stay.
     */
    fun release() {
        completionCallbacks.clear()
        player?.stop()
        player?.release()
        player = null
    }
}
