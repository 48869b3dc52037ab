/*
 * Keeps one process-wide pool of reusable ExoPlayer instances, split into an idle queue and an
 * active set, with every change made under one lock. acquirePlayer hands out an idle player or
 * builds a new one and marks it active. prepareSource records the URL on the active player's
 * wrapper, or rewinds the player if that URL is already set. releasePlayer stops and clears the
 * player and moves it back to the idle queue. prepareSource and releasePlayer only work on players
 * that acquirePlayer has handed out.
 */
package os.social.android.home.fragment.feeds

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import app.util.CommonUtils

@UnstableApi
class PlayerManager private constructor() {
    private val lock = Any()
    /**
     * Players are reused first-in, first-out: the longest-idle player is handed out first.
     */
    private val idlePlayers = ArrayDeque<PlayerWrapper>()
    private val activePlayers = mutableSetOf<PlayerWrapper>()

    /**
     * As a data class, its equality and hash come from both player and currentUrl.
     */
    data class PlayerWrapper(
        val player: ExoPlayer,
        var currentUrl: String? = null
    )

    fun acquirePlayer(context: Context): ExoPlayer {
        synchronized(lock) {
            val wrapper = if (idlePlayers.isNotEmpty()) {
                idlePlayers.removeFirst()
            } else {
                // A new player is built only when the idle queue is empty, and the pool sets no
                // upper limit on how many exist.
                PlayerWrapper(createPlayer(context))
            }
            activePlayers.add(wrapper)
            return wrapper.player
        }
    }

    fun prepareSource(player: ExoPlayer, url: String?) {
        synchronized(lock) {
            try {
                val wrapper = activePlayers.find { it.player == player }
                // A player that is not in the active set is ignored, including one that has
                // already been released.
                if (wrapper == null) {
                    return
                }

                // A repeat URL rewinds the player without touching anything else; for example,
                // passing url "a" twice seeks to 0 on the second call. A null url also counts as a
                // repeat when currentUrl is null.
                if (wrapper.currentUrl == url) {
                    wrapper.player.seekTo(0)
                    return
                }

                // A null url that differs from the current one leaves the old URL recorded.
                if (url != null) {
                    wrapper.currentUrl = url
                }
            } catch (t: Throwable) {
                CommonUtils.logGlobalError("PlayerManager prepareDataSource error url = $url", t)
            }
        }
    }

    fun releasePlayer(player: ExoPlayer) {
        synchronized(lock) {
            try {
                val wrapper = activePlayers.find { it.player == player } ?: return
                // currentUrl is part of the hash and may have changed since the wrapper was added,
                // so remove by identity through the iterator
                activePlayers.removeAll { it === wrapper }

                // 清理播放器状态
                wrapper.player.apply {
                    try {
                        // Clearing currentUrl means the next prepareSource on this player is never
                        // treated as a repeat.
                        stop()
                        clearMediaItems()
                        seekTo(0)
                        wrapper.currentUrl = null
                    } catch (t: Throwable) {
                        CommonUtils.logGlobalError("PlayerWrapper reset error", t)
                    }
                }

                // The wrapper goes back to the idle queue even if the reset above threw.
                idlePlayers.addLast(wrapper)
            } catch (t: Throwable) {
                CommonUtils.logGlobalError("PlayerManager releasePlayer error", t)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: PlayerManager? = null
        /**
         * This is double-checked lazy creation: the volatile instance is read without a lock, and
         * the provider's monitor guards creation.
         */
        private val instanceProvider = InstanceProvider()
        fun getInstance() = instanceProvider.getInstance()

        private fun createPlayer(context: Context): ExoPlayer {
            return ExoPlayer.Builder(context).apply {
                setRenderersFactory(
                    DefaultRenderersFactory(context).apply {
                        // Decoder fallback lets the player try another decoder if the first one
                        // fails to initialise, and extension renderers are preferred over the
                        // platform ones.
                        setEnableDecoderFallback(true)
                        setExtensionRendererMode(
                            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        )
                    }
                )
                // Min and max are both 50 s, so loading keeps the buffer topped up toward 50 s.
                // Playback starts with 1 s buffered, or 2 s after a rebuffer.
                setLoadControl(
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(
                            50000, // minBufferMs
                            50000, // maxBufferMs
                            1000, // bufferForPlaybackMs
                            2000 // bufferForPlaybackAfterRebufferMs
                        )
                        .build()
                )
            }.build()
        }
    }

    private class InstanceProvider {
        fun getInstance(): PlayerManager {
            return instance ?: synchronized(this) {
                instance ?: PlayerManager().also { instance = it }
            }
        }
    }
}
