/*
 * Shows one video item of a moment in a list row. Binding loads either a remote cover image or a
 * first frame pulled from the video and cached as a JPEG, and a tap starts or stops playback
 * through the shared feed play manager. First-frame work runs in a per-bind scope kept in
 * firstFrameJob, which each bind cancels first. When playback renders, the video container fades
 * in; when playback stops, the item is bound again so the cover returns.
 */
package os.social.android.moments.list

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaCacheFiles
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.databinding.MomentsListItemVideoBinding
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.home.fragment.feeds.VideoView
import os.social.android.moments.bean.MomentsMediaItemBean
import os.social.android.utils.Md5Utils
import app.video.feed.VideoPlayerListener
import ui.util2.showView

class VideoItemViewHolder(
    val binding: MomentsListItemVideoBinding,
    val adapterCallback: MomentsListAdapter.ItemActionListener?,
    private val requestOptions: RequestOptions,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    // 用于异步获取视频第一帧
    var firstFrameJob: CoroutineScope? = null

    /**
     * Installed in every first-frame scope, so an exception escaping those coroutines is logged
     * instead of crashing; SupervisorJob keeps one failed child from cancelling the others.
     */
    private val exceptionHandler = CoroutineErrorHandler()

    private val fadeDurationMs: Long = 100

    /**
     * 处理协程异常的类
     *
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, ce: Throwable) {
            AppLog.errorWithThrowable("tag_moments", "VideoItemViewHolder exception", ce)
        }
    }

    /**
     * Also called after playback stops, so it must tolerate running repeatedly on the same bean.
     */
    fun bind(bean: MomentsMediaItemBean) {
        firstFrameJob?.cancel()
        // Only a non-empty cover URL starting with http is loaded, which also accepts https;
        // anything else, such as a local path, falls through to first-frame extraction.
        if (!TextUtils.isEmpty(bean.videoCoverUrl) && bean.videoCoverUrl.startsWith("http")) {
            binding.coverImage.let {
                Glide.with(it).load(bean.videoCoverUrl).apply(requestOptions).centerCrop().into(it)
                it.visibility = View.VISIBLE
            }
            binding.videoContainer.visibility = View.GONE
        } else {
            // 如果没有封面图，则设置为本地第一帧
            // The previous scope is cancelled and a fresh one is built on every bind, so
            // extraction started for an earlier item cannot post its frame into this recycled
            // view.
            val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
            firstFrameJob = scope
            // Extraction runs on IO, and the callback launches back into the same scope, whose own
            // dispatcher is Main, to touch views.
            scope.launch(Dispatchers.IO) {
                getFirstFrame(bean.url, binding.videoContainer.context) { uri ->
                    scope.launch {
                        showFirstFrame(uri)
                    }
                }
            }
        }
    }

    /**
     * 当还未点击播放时，动态视频展示第一帧
     *
     */
    private fun getFirstFrame(videoUri: String, context: Context, callback: (String?) -> Unit) {
        var cacheFile: File? = MediaCacheFiles.cacheImageFromUri(videoUri)
        try {
            val start = System.currentTimeMillis()

            if (cacheFile != null && cacheFile.exists()) {
                callback(cacheFile.absolutePath)
                AppLog.debug("tag_moments", "getFirstFrame videoUri = $videoUri hint cache ${cacheFile.absolutePath} diff = ${System.currentTimeMillis() - start} ms ")
            } else {
                val media = MediaMetadataRetriever()
                val bitmap = try {
                // Remote sources are opened by URL with empty headers; anything else is parsed as
                // a URI and resolved through the context.
                if (videoUri.toString().startsWith("http") || videoUri.toString()
                        .startsWith("https")
                ) {
                    media.setDataSource(videoUri, HashMap())
                } else {
                    media.setDataSource(context, Uri.parse(videoUri))
                }
                // Returns the sync frame closest to time zero, which can be null.
                media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                } finally {
                    // Released in finally so the retriever is freed even if opening the source or
                    // decoding throws.
                    media.release()
                }
                // The cache file name is the MD5 of the video URI, and nothing is written for a
                // null bitmap, so the lookup below may not find a saved frame.
                val fileName = Md5Utils.md5(videoUri)
                if (bitmap != null) {
                    MediaCacheFiles.saveBitmapAsJpeg(bitmap, fileName)
                }
                cacheFile = MediaCacheFiles.cacheImageFromUri(videoUri)
                callback(cacheFile?.absolutePath)
                AppLog.debug("tag_moments", "getFirstFrame videoUri = $videoUri cache ${cacheFile?.absolutePath}  diff = ${System.currentTimeMillis() - start} ms ")
            }
        } catch (e: Exception) {
            //异常情况，删除缓存
            if (cacheFile != null && cacheFile.exists()) {
                // Removes any file left by the failed attempt so the exists() check above does not
                // reuse it on a later bind.
                cacheFile.delete()
            }
            AppLog.errorWithThrowable("tag_moments", "getFirstFrame error", e)
            // The caller still gets a call, with null, so showFirstFrame runs even on failure.
            callback(null)
        }
    }

    fun showFirstFrame(uri: String?) {
        binding.coverImage.visibility = View.VISIBLE
        Glide.with(binding.coverImage).load(uri).apply(requestOptions).centerCrop().into(binding.coverImage)
        binding.videoContainer.visibility = View.GONE
    }

    inner class ItemClickListener(private val bean: MomentsMediaItemBean) : View.OnClickListener {

        inner class PlaybackListener : VideoPlayerListener {

            override fun onPlayingChanged(isPlaying: Boolean) {
                // On stop, the play icon returns and bind reruns, hiding the video container
                // behind the cover again.
                if (!isPlaying) {
                    binding.playIcon.showView()
                    bind(bean)
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            /**
             * The container stays hidden until a frame is rendered, then fades from transparent to
             * opaque over fadeDurationMs.
             */
            override fun onRenderedFirstFrame() {
                binding.videoContainer.apply {
                    alpha = 0f
                    visibility = View.VISIBLE
                    animate().alpha(1f).setDuration(fadeDurationMs).withEndAction { onPlayerFadeInEnd() }.start()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                binding.videoContainer.visibility = View.GONE
            }
        }

        override fun onClick(v: View?) {
            val play = VideoFeedsPlayManager.getInstance()
            // Only slot 0 of the shared manager is checked, so a tap while that slot is playing or
            // out of the IDE state stops it rather than starting this item.
            val item = play.playingItems[0] as VideoFeedsPlayManager.PlayingItem?
            val isPlaying = (item != null && ((item.videoView.player?.isPlaying == true ||
                    item.videoView.state != VideoView.State.IDE)))

            if (!isPlaying) {
                binding.playIcon.visibility = View.GONE
                // The play icon is hidden before playback starts, and PlaybackListener shows it
                // again when playback stops.
                play.startPlay(0, binding.videoContainer, bean.url, 4, 1.0f, PlaybackListener())
            } else {
                binding.playIcon.visibility = View.VISIBLE
                play.stopPlay(0)
            }
        }

    }

    fun onPlayerFadeInEnd() {
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
