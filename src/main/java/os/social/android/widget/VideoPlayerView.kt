/*
 * Plays a muted, looping ExoPlayer video inside a FrameLayout, drawing it on the binding's
 * TextureView and sizing that view to the video's aspect ratio according to resizeMode. The
 * constructor inflates the layout and builds the player at once, and the view then reacts through
 * its Player and analytics callbacks. Media is loaded here only when an error triggers a retry
 * from url. A process-wide weak record of the last attached instance lets a newly attached view
 * release the previous one's player, and detaching releases this view's own.
 */
package os.social.android.widget

import app.moments.action.ActionRunnable
import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import java.io.File
import java.lang.ref.WeakReference
import app.log.AppLog
import os.social.android.R
import os.social.android.databinding.LayoutVideoPlayerBinding
import os.social.android.utils.VideoUtils
import os.social.android.utils.JsonUtils

class VideoPlayerView : FrameLayout, Player.Listener, AnalyticsListener {

    constructor(context: Context) : this(context, null)
    /**
     * Builds the player before installing the surface listener, so onSurfaceTextureAvailable can
     * hand its new Surface straight to it. The one-argument constructor reaches here with null
     * attrs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = LayoutVideoPlayerBinding.inflate(LayoutInflater.from(context))
        binding = inflate
        setBackgroundResource(R.color.Black_100)
        addView(inflate.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        AppLog.debug(VIDEO_PLAYER_TAG, "init :${hashCode()}")
        initPlayer()
        binding.videoTexture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                AppLog.debug(VIDEO_PLAYER_TAG, "onSurfaceTextureAvailable")
                // The Surface is kept so it is released with its texture below.
                videoSurface = Surface(surface)
                player?.setVideoSurface(videoSurface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                AppLog.debug(VIDEO_PLAYER_TAG, "onSurfaceTextureSizeChanged width:$width height:$height")
            }

            // The player is detached before videoSurface is released, so it stops drawing before
            // that Surface is freed. The texture's own release sits in a try so a failure there
            // still lets the later steps run.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                AppLog.debug(VIDEO_PLAYER_TAG, "onSurfaceTextureDestroyed")
                try {
                    surface.release()
                } catch (e: Exception) {
                    /* ignored */
                }
                player?.setVideoSurface(null)
                videoSurface?.release()
                videoSurface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

        }
    }

    /**
     * Null between releasePlayer and the next initPlayer, so every use goes through ?. or a null
     * check.
     */
    var player: ExoPlayer? = null
    /**
     * Counts rebuilds done by onPlayerError. Once it reaches 3, later errors only release the
     * player.
     */
    private var retryCount = 0
    /**
     * Read only by onPlayerError, which reloads it on retry. Null or empty turns retries off.
     */
    var url: String? = null
    private var cache: SimpleCache? = null
    private var videoSurface: Surface? = null
    /**
     * True once the player draws a frame. onPlayerError clears it before each rebuild, so it
     * describes the current player.
     */
    var renderedFirstFrame = false
    private val binding: LayoutVideoPlayerBinding
    /**
     * Picks the sizing branch in onVideoSizeChanged. Values other than 1, 2 and 3 leave the
     * texture's layout params unchanged, and a change takes effect only at the next video size
     * callback.
     */
    var resizeMode = 1

    /**
     * Does nothing while a player exists. Otherwise it builds a player that is muted, repeats the
     * current item, and replaces the shared SimpleCache. The evictor limit of 524288000 bytes is
     * 500 MiB (500 × 1024 × 1024); past it, the least recently used cached data is evicted.
     */
    fun initPlayer() {
        if (player != null) return
        player = ExoPlayer.Builder(context).build()
        player!!.volume = 0f
        val cacheDir = File(context.cacheDir, "video_player_cache")
        val databaseProvider = StandaloneDatabaseProvider(context)
        // Release the previously shared cache before creating a new one on the same folder
        try {
            VideoUtils.cache?.release()
        } catch (e: Exception) {
            /* ignored */
        } finally {
            VideoUtils.cache = null
        }
        // SimpleCache throws if another live instance already uses the same folder, which is why
        // the shared one is released first. The new instance is kept both here and in
        // VideoUtils.cache.
        cache = SimpleCache(cacheDir, LeastRecentlyUsedCacheEvictor(524288000L), databaseProvider)
            .also { VideoUtils.cache = it }
        player!!.repeatMode = Player.REPEAT_MODE_ONE
        player!!.addListener(this)
        player!!.addAnalyticsListener(this)
        // Also runs on every retry, because releasePlayer unhooks the texture view's listener.
        player!!.setVideoTextureView(binding.videoTexture)
        setBackgroundResource(R.color.Black_100)
    }

    /**
     * A no-op once player is null. Listeners are removed before release so the dying player sends
     * no more callbacks here. The finally block nulls player even if a step throws, so initPlayer
     * can always build a fresh one afterwards.
     */
    fun releasePlayer() {
        try {
            if (player != null) {
                binding.videoTexture.surfaceTextureListener = null
                player!!.removeListener(this)
                player!!.removeAnalyticsListener(this)
                try {
                     cache?.release()
                } catch (e: Exception) {
                    /* do nothing */
                } finally {
                    cache = null
                }
                player!!.release()
                player = null
            }
        } catch (e: Exception) {
            AppLog.error(VIDEO_PLAYER_TAG, "onDestroy:${Log.getStackTraceString(e)}")
        } finally {
            player = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        AppLog.debug(VIDEO_PLAYER_TAG, "onConfigurationChanged orientation:${newConfig?.orientation}")
        // Posted to the texture view's message queue, so the runnable runs after this callback
        // returns instead of inside it.
        binding.videoTexture.post(ActionRunnable(2, binding.videoTexture, this))
    }

    /**
     * The newest attached view takes over: whichever view was recorded before loses its player,
     * then this view is recorded in its place.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentView
            ?.get()
            ?.releasePlayer()
        currentView?.clear()
        currentView = WeakReference(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases this view's player, and forgets the record only if it is this view.
        releasePlayer()
        if (currentView?.get() === this) currentView?.clear()
    }

    /**
     * Makes the progress bar a size × size square in pixels. Reassigning layoutParams requests a
     * new layout.
     */
    fun setLoadingSize(size: Int) {
        binding.loadingPb.layoutParams =
            binding.loadingPb.layoutParams.apply {
                width = size
                height = size
            }
    }

    /**
     * The spinner shows only while buffering with playWhenReady set, so a paused player that
     * buffers stays quiet. STATE_IDLE leaves the spinner as it is.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        AppLog.debug(VIDEO_PLAYER_TAG, "onPlaybackStateChanged playbackState:$playbackState   isPlayingL${player?.isPlaying}")
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                if (player?.playWhenReady == true) {
                    binding.loadingPb.visibility = View.VISIBLE
                }
            }
            Player.STATE_READY -> {
                binding.loadingPb.visibility = View.GONE
            }
            Player.STATE_ENDED -> {
                binding.loadingPb.visibility = View.GONE
            }
        }
    }


    /**
     * Logs the error, then stops if the activity is invalid or the view is detached. Otherwise it
     * drops the failed player. With retryCount at 0, 1 or 2 it rebuilds the player and reloads
     * url. The fourth error leaves player null. Each retry shows the spinner, which the next
     * STATE_READY hides.
     */
    override fun onPlayerError(error: PlaybackException) {
        val videoUrl = url
        AppLog.error(VIDEO_PLAYER_TAG, "onPlayerError code:${error.errorCode} url :$videoUrl :${
            Log.getStackTraceString(
                error
            )
        } ")
        if (JsonUtils.isInvalidActivity(context) || !isAttachedToWindow) return
        if (videoUrl.isNullOrEmpty()) return
        releasePlayer()
        if (retryCount < 3) {
            retryCount++
            url = videoUrl
            binding.loadingPb.visibility = View.VISIBLE
            renderedFirstFrame = false
            initPlayer()
            if (player != null) {
                try {
                    val mediaItem = MediaItem.Builder()
                        .setUri(Uri.parse(videoUrl))
                        .build()
                    player?.setMediaItem(mediaItem)
                    player?.prepare()
                } catch (e: Exception) {
                    /* ignored */
                }
                // Sits outside the try, so playback is still requested if building or preparing
                // the item threw.
                player?.playWhenReady = true
            }
        }
    }

    override fun onRenderedFirstFrame() {
        renderedFirstFrame = true
        AppLog.debug(VIDEO_PLAYER_TAG, "onRenderedFirstFrame:${hashCode()}")
    }

    /**
     * Zero dimensions, as in Media3's unknown video size, are skipped so the divisions below never
     * divide by zero.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (JsonUtils.isInvalidActivity(context)) {
            AppLog.error("VideoPlayerView", "onVideoSizeChanged isInvalidActivity")
            return
        }
        val width = videoSize.width
        val height = videoSize.height
        if (width == 0 || height == 0) {
            AppLog.error("VideoPlayerView", "onVideoSizeChanged width:$width, height:${videoSize.height}")
            return
        }
        val tmpResizeMode = resizeMode
        val viewWidth = this.width
        val viewHeight = this.height
        AppLog.debug(VIDEO_PLAYER_TAG, "onVideoSizeChanged videoSize width:$width  height:$height resizeMode:$tmpResizeMode  viewWidth:$viewWidth viewHeight:$viewHeight")
        when (resizeMode) {
            1 -> {//完全展示短边，桌面等比例
                binding.videoTexture.updateLayoutParams<LayoutParams> {
                    gravity = Gravity.CENTER
                    // Cross-multiplying as Long compares the two aspect ratios without Int
                    // overflow. For example, in a 1080×1920 view a 1920×1080 video gives 1920×1920
                    // > 1080×1080. So the texture spans the width with height 1080×1080/1920 =
                    // 607, centered with bars above and below.
                    if (videoSize.width.toLong() * viewHeight > videoSize.height.toLong() * viewWidth) {
                        this.width = LayoutParams.MATCH_PARENT
                        this.height = this@VideoPlayerView.width * videoSize.height / videoSize.width
                    } else {
                        this.height = LayoutParams.MATCH_PARENT
                        this.width = this@VideoPlayerView.height * videoSize.width / videoSize.height
                    }
                }
            }
            2 -> {
                //适应窗口，铺满屏幕
                binding.videoTexture.updateLayoutParams<LayoutParams> {
                    // This is the opposite choice to mode 1, so the longer side overflows. The
                    // same 1920×1080 video in a 1080×1920 view keeps full height and gets width
                    // 1920×1920/1080 = 3413. The parent's bounds cut off the excess, and gravity
                    // is left as it was.
                    if (videoSize.width.toLong() * viewHeight > videoSize.height.toLong() * viewWidth) {
                        this.height = LayoutParams.MATCH_PARENT
                        this.width = this@VideoPlayerView.height * videoSize.width / videoSize.height
                    } else {
                        this.width = LayoutParams.MATCH_PARENT
                        this.height = this@VideoPlayerView.width * videoSize.height / videoSize.width
                    }
                }
            }
            3 -> {
                //横向铺满，纵向超出裁剪
                binding.videoTexture.updateLayoutParams<LayoutParams> {
                    gravity = Gravity.CENTER
                    // View height is ignored here. A 1080×2400 video in a 1080×1920 view gets
                    // height 1080×2400/1080 = 2400, and centering cuts 240 px at the top and at
                    // the bottom.
                    this.width = LayoutParams.MATCH_PARENT
                    this.height = this@VideoPlayerView.width * videoSize.height / videoSize.width
                }
            }
        }
    }

    /**
     * currentView below is shared by every instance in the process. Because it is a weak
     * reference, the record does not keep a detached view or its context from being collected.
     */
    companion object {
        private const val VIDEO_PLAYER_TAG = "tag_video_player"

        // The most recently attached player view
        private var currentView: WeakReference<VideoPlayerView>? = null
    }
}
