/*
 * Shows one video inside a FrameLayout. It plays a url through an ExoPlayer taken from
 * PlayerManager and draws it into a child OsTextureView that is rebuilt on each play. play() sets
 * up the TextureView, player, cache and media source, and the surface listener attaches a Surface
 * once the texture exists. Player events arrive through the Player.Listener overrides and go on to
 * the VideoPlayerListener callback. Video and view sizes feed updateVideoSize, which resizes the
 * TextureView by resizeMode. stop() resets playback state for reuse, while onDetachedFromWindow
 * returns the player to PlayerManager and releases the surface and cache.
 */
package os.social.android.home.fragment.feeds

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.FloatRange
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer

import app.log.AppLog
import app.video.feed.VideoPlayerListener

import os.social.android.utils.VideoUtils
import os.social.android.widget.OsTextureView

@UnstableApi
class VideoView : FrameLayout, Player.Listener {

    /**
     * Url of the current play() call; stop() clears it, and here it is only read for logging.
     */
    var url: String? = null
    /**
     * Ensures the first-frame callback fires at most once per play(), whichever of the four
     * detection paths sees the frame first; play() and stop() reset it.
     */
    private var firstFrameRendered: Boolean = false
    /**
     * Wraps the TextureView's SurfaceTexture; it is created only while null, by play() or
     * onSurfaceTextureAvailable, and released on texture destruction or detach.
     */
    private var surface: Surface? = null

    enum class State {
         /**
          * IDE lets play() start a url; PLAY makes play() return early until stop() sets IDE
          * again.
          */
         IDE,PLAY
    }

    var state: State = State.IDE

    /**
     * Created by VideoUtils.initCache in play(), passed to the media source, and released on
     * detach.
     */
    private var cache: SimpleCache? = null
    var player: ExoPlayer? = null

    var callback: VideoPlayerListener? = null

    /**
     * Volume applied when play() acquires a player, so setVolume works before a player exists;
     * stop() resets it to 0.
     */
    private var volume: Float = 0f

    companion object {
        /**
         * UNSET shares the value 0 with RESIZE_MODE_FILL, so updateVideoSize lays out an unset
         * mode as fill.
         */
        const val UNSET = 0
        const val RESIZE_MODE_FILL = 0
        const val RESIZE_MODE_FIT = 1
        const val RESIZE_MODE_FIXED_HEIGHT = 2
        const val RESIZE_MODE_FIXED_WIDTH = 3
        const val RESIZE_MODE_ZOOM = 4
    }

    var resizeMode: Int = UNSET
        set(value) {
            // Only a real change triggers relayout; a player whose video size is still 0x0 is
            // rejected later by updateVideoSize.
            if (resizeMode != value) {
                field = value
                player?.videoSize?.let { size ->
                    updateVideoSize(size)
                }
            }
        }

    private var textureView: OsTextureView? = null

    private var videoSize: VideoSize? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Goes through the setter: UNSET to FIT is a change, but with no player yet nothing is
        // laid out.
        resizeMode = RESIZE_MODE_FIT
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun play(url: String?) {
        url ?: return

        if (state != State.IDE) {
            AppLog.debug("tag_video_video_view", "play start url:${url} hasTextureView:${textureView != null} hasSurface:${surface != null} ignore")
            return
        }

        // state becomes PLAY before anything can throw, so after a failure caught below it stays
        // PLAY and later play() calls are ignored until stop().
        try {
            state = State.PLAY
            this.url = url

            // 重新创建TextureView
            textureView = null
            // Detaches any previous TextureView so setupTextureView always adds a new one wired to
            // surfaceListener.
            removeAllViews()
            if (textureView == null) {
                setupTextureView()
            }

            // 获取播放器
            val playerManager = PlayerManager.getInstance()
            // The stored volume is applied, REPEAT_MODE_ONE loops the item, and this view
            // registers as listener so size, state and error events reach it.
            val exoPlayer = playerManager.acquirePlayer(context).apply {
                volume = this@VideoView.volume
                repeatMode = Player.REPEAT_MODE_ONE
                addListener(this@VideoView)
            }
            this.player = exoPlayer

            // 初始化缓存
            this.cache = VideoUtils.initCache(context)
            // 初始化媒体源
            val mediaSource = VideoUtils.createMediaSource2(context, url, cache)
            exoPlayer.setMediaSource(mediaSource)

            // 在surface已经存在时设置surface，否则等待surface创建
            if (surface == null) {
                // Only if the new TextureView already has a SurfaceTexture; otherwise
                // onSurfaceTextureAvailable creates the Surface and hands it to the player later.
                textureView?.surfaceTexture?.let { surfaceTexture ->
                    surface = Surface(surfaceTexture).also {
                        player?.setVideoSurface(it)
                    }
                }
            }

            exoPlayer?.let {
                AppLog.debug("tag_video_video_view", "play ${it} player url:${url} volume = $volume")
                setVolume(volume)
                // 准备播放
                PlayerManager.getInstance().prepareSource(it, url)
                // Reset right before prepare so only a frame of this url can be reported as first.
                firstFrameRendered = false
                // 开始播放
                it.prepare()
                it.playWhenReady = true
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_video_video_view", "play error url:$url", e)
            // A setup exception reaches the callback like a player error, wrapped as a
            // PlaybackException with ERROR_CODE_IO_UNSPECIFIED.
            callback?.onPlayerError(PlaybackException("Play failed: ${e.message}", e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
        }
    }
    /**
     * The value is stored even when player is null, so play() applies it to the next player; any
     * exception is swallowed.
     */
    fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        try {
            player?.volume = volume
            this.volume = volume
            if (player == null) {
                AppLog.warn("tag_video_video_view", "setVolume ignore player null, while delay set target = $volume")
            } else {
                AppLog.debug("tag_video_video_view", "setVolume succeed volume = $volume")
            }
        } catch (e: Exception) {
            // 设置音量失败时忽略
        }
    }

    // 初始化TextureView
    fun setupTextureView() {
        // Builds a view only when none exists; MATCH_PARENT with CENTER is the starting layout
        // until updateVideoSize resizes it.
        if (textureView == null) {
            textureView = OsTextureView(context, null).apply {
                layoutParams = LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = android.view.Gravity.CENTER
                }
            }
            removeAllViews()
            addView(textureView)
        }
        if (textureView == null) {
            AppLog.error("tag_video_video_view", "setupTextureView error textureView = null")
        }
        textureView?.surfaceTextureListener = surfaceListener
    }

    // surface监听器
    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            AppLog.debug("tag_video_video_view", "onSurfaceTextureAvailable width:$width height:$height url:${url}")
            // Skips when play() already made a Surface; otherwise attaches it and relayouts, since
            // the player may already know its video size.
            if (this@VideoView.surface == null) {
                this@VideoView.surface = Surface(surface).also {
                    player?.setVideoSurface(it)
                }
                AppLog.debug("tag_video_video_view", "onSurfaceTextureAvailable setVideoSurface done url:${url}")
                updateVideoLayout()
            }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            AppLog.debug("tag_video_video_view", "onSurfaceTextureSizeChanged width:$width height:$height")
            // A new texture size changes nothing in the player, so only the layout is recomputed.
            updateVideoLayout()
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            runCatching {
                AppLog.debug("tag_video_video_view", "onSurfaceTextureDestroyed url:$url")
                // The player lets go of the Surface before it is released; returning true lets the
                // TextureView release the SurfaceTexture itself, and the null field lets the next
                // available texture get a new Surface.
                player?.setVideoSurface(null)
                this@VideoView.surface?.release()
                this@VideoView.surface = null
            }.onFailure {
                AppLog.errorWithThrowable("tag_video_video_view", "onSurfaceTextureDestroyed error url:$url", it)
            }
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            // Runs for each frame drawn into the texture; the first one seen while playing counts
            // as the first frame, alongside onRenderedFirstFrame, onEvents and STATE_READY.
            if (!firstFrameRendered && player?.isPlaying == true) {
                firstFrameRendered = true
                callback?.onRenderedFirstFrame()
            }
        }
    }

    // 停止播放
    fun stop() {
        runCatching {
            // The callback is told playback stopped and then nulled, so events caused by
            // player.stop() below reach no listener; the player stays assigned until detach.
            state = State.IDE
            AppLog.debug("tag_video_video_view", "stop player ${player} url = $url")
            callback?.onPlayingChanged(false)
            callback = null
            player?.stop()
            player?.clearMediaItems()
            url = null
            firstFrameRendered = false
            volume = 0f
            videoSize = null
            // The next play() builds a fresh TextureView, so dropping it here loses nothing.
            textureView = null
            removeAllViews()
        }.onFailure {
            AppLog.errorWithThrowable("tag_video_video_view", "stop error", it)
        }
    }

    // 更新视频布局
    fun updateVideoLayout() {
        // Posted so the resize runs after the pending layout pass, with the player's video size
        // read at that moment rather than captured now.
        if (!isAttachedToWindow) {
            AppLog.debug("tag_video_video_view", "updateVideoLayout ignore not attached to window ")
            return
        }
        // 使用post在下一次消息循环中执行
        textureView?.post {
            // 重新获取当前的视频尺寸
            val player = player
            player?.videoSize?.let { videoSize ->
                // 更新视频尺寸
                updateVideoSize(videoSize)
            }
        }
    }

    fun updateVideoSize(videoSize: VideoSize) {
        // width and height below are this VideoView's own size; only the child TextureView's
        // layout params change. Nothing happens before a TextureView exists.
        val view = textureView ?: return

        // 视图或视频 size非法，返回
        if (width <= 0 || height <= 0 || videoSize.width <= 0 || videoSize.height <= 0) {
            AppLog.debug("tag_video_video_view", "updateVideoSize Skip layout update - invalid ${if (width <= 0 || height <= 0) "view" else  "video"} size: ${if (width <= 0 || height <= 0) "${width}x${height}" else  "${videoSize.width}x${videoSize.height}"}")
            return
        }
        // Stored only after both sizes pass the check above.
        this.videoSize = videoSize
        AppLog.debug("tag_video_video_view", "updateVideoSize - view: ${width}x${height}, video: ${videoSize.width}x${videoSize.height}")

        val layoutParams = view.layoutParams as LayoutParams

        when (resizeMode) {
            // Letterbox: e.g. view 1080x1920, video 1920x1080, ratio 1.78 > 0.56, so width fills
            // and height is 1080*1080/1920 = 607; a 720x1280 video in a 1080x1080 view instead
            // fills height and gets width 607.
            RESIZE_MODE_FIT -> {
                layoutParams.gravity = android.view.Gravity.CENTER
                // 视频宽高比大于视图宽高比，铺满宽度
                if (videoSize.width.toFloat() / videoSize.height.toFloat() > width.toFloat() / height.toFloat()) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = (width * videoSize.height.toFloat() / videoSize.width.toFloat()).toInt()
                } else {
                    // 铺满height
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.width = (height * videoSize.width.toFloat() / videoSize.height.toFloat()).toInt()
                }
            }

            // Always full width with height from the aspect; 1080 wide and a 1280x720 video give
            // 607, while a tall video can exceed the view's height.
            RESIZE_MODE_FIXED_WIDTH -> {
                layoutParams.gravity = android.view.Gravity.CENTER
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = (width * videoSize.height.toFloat() / videoSize.width.toFloat()).toInt()
            }

            RESIZE_MODE_FIXED_HEIGHT -> {
                // Top-aligned. Landscape video fills height and overflows sideways: view 1080x1920
                // with video 1920x1080 gives width 1920*1920/1080 = 3413. Portrait or square video
                // fills width instead.
                layoutParams.gravity = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
                if (videoSize.width > videoSize.height) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.width = (height * videoSize.width.toFloat() / videoSize.height.toFloat()).toInt()
                } else {
                    // 铺满宽度
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = (width * videoSize.height.toFloat() / videoSize.width.toFloat()).toInt()
                }

            }

            RESIZE_MODE_FILL -> {
                layoutParams.gravity = android.view.Gravity.CENTER
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Covers the view: the side that fills is matched and the other grows past it. View
            // 1080x1920 (0.56) with video 1920x1080 (1.78) takes the else branch, giving width
            // 1920*1.78 = 3413, centered.
            RESIZE_MODE_ZOOM -> {
                layoutParams.gravity = android.view.Gravity.CENTER

                val viewRatio = width.toFloat() / height.toFloat()
                val videoRatio = videoSize.width.toFloat() / videoSize.height.toFloat()

                if (viewRatio > videoRatio) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = (width / videoRatio).toInt()
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.width = (height * videoRatio).toInt()
                }
            }
        }

        // Reassigning the params and requesting layout makes the TextureView measure again with
        // the new size.
        view.layoutParams = layoutParams
        view.requestLayout()
    }

    fun getVolume(): Float {
        // Prefers the live player's volume and falls back to the stored value when there is no
        // player.
        return player?.volume ?: volume
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change such as rotation changes the view size, so the video is laid out
        // again.
        updateVideoLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.debug("tag_video_video_view", "releasePlayer")
        runCatching {
            player?.let {
                it.stop()
                it.clearMediaItems()
                (it as? ExoPlayer)?.setVideoSurfaceView(null)
                it.removeListener(this)
                // The listener is removed before the player goes back to PlayerManager, so a
                // reused player no longer calls this view.
                PlayerManager.getInstance().releasePlayer(it)
                player = null
            }
            surface?.release()
            surface = null
            videoSize = null
            // Cache release has its own try so its failure is logged separately and the field is
            // still cleared.
            try {
                cache?.release()
            } catch (e: Exception) {
                AppLog.errorWithThrowable("tag_video_video_view", "releaseCache error", e)
            } finally {
                cache = null
            }
        }.onFailure {
            AppLog.errorWithThrowable("tag_video_video_view", "releasePlayer error", it)
        }
    }

    // 处理视频尺寸变化
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // A zero dimension means the size is not known yet, so the layout is left as it is.
        if (videoSize.width == 0 || videoSize.height == 0) {
            return
        }
        updateVideoSize(videoSize)
    }

    // 处理播放状态变化
    override fun onPlaybackStateChanged(playbackState: Int) {
        AppLog.debug("tag_video_video_view", "${Thread.currentThread().name} onPlaybackStateChanged: ${when (playbackState) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> playbackState
        }}, isPlaying:${player?.isPlaying} url:${url}")
        when (playbackState) {
            Player.STATE_IDLE -> {
                callback?.onPlayingChanged(false)
            }

            Player.STATE_BUFFERING -> {
                // Buffering counts as loading only while playback is wanted.
                if (player?.playWhenReady == true) {
                    callback?.onLoadingChanged(true)
                }
            }

            // Clears loading, reports the player's real isPlaying, and if it is already playing
            // treats this as the first frame when no other path has yet.
            Player.STATE_READY -> {
                callback?.onLoadingChanged(false)
                callback?.onPlayingChanged(player?.isPlaying == true)
                player?.let {
                    if (it.isPlaying) {
                        // 已经在播放状态，直接处理首帧
                        AppLog.debug("tag_video_video_view", "onPlaybackStateChanged ready to handle first frame url:${url}")
                        if (!firstFrameRendered) {
                            firstFrameRendered = true
                            callback?.onRenderedFirstFrame()
                        }
                    }
                }
            }

            Player.STATE_ENDED -> {
                // Reported as not playing, the same as STATE_IDLE.
                callback?.onPlayingChanged(false)
            }
        }
    }

    // 首帧处理
    private fun handleFirstFrame() {
        AppLog.debug("tag_video_video_view", "handleFirstFrame renderedFirstFrame:${firstFrameRendered} url:${url}")
        // Same flag as the texture, onEvents and STATE_READY paths, so the callback fires once per
        // play().
        if (!firstFrameRendered) {
            firstFrameRendered = true
            callback?.onRenderedFirstFrame()
        }
    }

    // 重写onRenderedFirstFrame方法
    override fun onRenderedFirstFrame() {
        handleFirstFrame()
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // EVENT_RENDERED_FIRST_FRAME is the same event as onRenderedFirstFrame; the flag keeps the
        // callback single.
        if (events.contains(Player.EVENT_RENDERED_FIRST_FRAME) && !firstFrameRendered) {
            firstFrameRendered = true
            callback?.onRenderedFirstFrame()
        }
    }

    override fun onPlayerError(playbackException: PlaybackException) {
        // Forwarded unchanged; state is not touched here, so it stays PLAY until stop().
        AppLog.error("tag_video_video_view", "onPlayerError: ${playbackException.message}")
        // 通知上层播放错误
        callback?.onPlayerError(playbackException)
    }

}
