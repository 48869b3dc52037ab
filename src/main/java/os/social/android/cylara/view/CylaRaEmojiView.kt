/*
 * Plays an emoji Lottie animation from a downloaded or cached zip, then swaps in a static image
 * and, for microphone views, fades the view out. playEmojiAnimation runs on the given owner's
 * lifecycle scope and suspends on downloadLottie, which turns the downloader's callback into a
 * result holding a directory and a file name. The animator's cancel, end and full-fraction update
 * callbacks all lead to onAnimatorEnd, and a local flag lets only the first one through. The
 * fields animating, playJob and endJob are shared by both phases, and each new call cancels both
 * jobs so a new play replaces a running one. Subclasses hear the outcome through
 * onAnimatingChanged: false on any failure, true after the end phase.
 */
package os.social.android.cylara.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import os.social.android.MainApplication
import os.social.android.ext.withMainContext
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.Md5Utils
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util5.loadImage
import app.log.AppLog

open class CylaRaEmojiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Set true when a play starts and read by the post-download check and by onAnimatorEnd.
     * Because it is public, code outside this class that clears it makes either check stop the
     * play with a false callback.
     */
    var animating = false
    /**
     * Holds the coroutine of the current play or end phase, so the next call can cancel it.
     */
    var playJob: Job? = null
    /**
     * Holds the delayed fade-out for microphone views.
     */
    var endJob: Job? = null

    fun playEmojiAnimation(
        view: CylaRaEmojiView,
        lifecycleOwner: LifecycleOwner,
        emojiMessage: CylaRaEmojiMessageContent,
        isMicphone: Boolean
    ) {
        // Cancel the earlier play, any pending fade and any view property animation, so a stale
        // fade cannot hide the view that is about to play.
        playJob?.cancel()
        endJob?.cancel()
        view.animate().cancel()
        playJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            animating = true
            AppLog.debug("tag_audio_room_emoji", "play emoji start")
            val emoLogStartTime = System.currentTimeMillis()

            // Reset whatever a previous run left: a half-faded alpha, and listeners that would
            // call onAnimatorEnd for the old message.
            view.visibility = VISIBLE
            view.alpha = 1f
            view.cancelAnimation()
            view.removeAllUpdateListeners()
            view.removeAllAnimatorListeners()
            view.setImageDrawable(null)

            // Suspends until the downloader answers, and every failure becomes null here.
            val result = downloadLottie(emojiMessage.animationUrl).getOrNull()
            if (result == null) {
                AppLog.error("tag_audio_room_emoji", "download error!")
                onAnimatingChanged(false)
                return@launch
            }
            val path = result.first
            val fileName = result.second

            AppLog.debug(
                "tag_audio_room_emoji",
                "download success -> cost: ${System.currentTimeMillis() - emoLogStartTime} path = $path, filename = $fileName"
            )

            if (!animating) {
                AppLog.error("tag_audio_room_emoji", "play animation view error -> not animating")
                onAnimatingChanged(false)
                return@launch
            }

            // The view may have been detached during the download, and that is reported as a
            // failure instead of playing.
            if (!view.isAttachedToWindow) {
                AppLog.error(
                    "tag_audio_room_emoji", "play animation view error -> mic not attached "
                )
                onAnimatingChanged(false)
                return@launch
            }
            // Makes sure the end of the animation is handled only once
            var ended = false

            // Whichever of the three listeners below fires first ends the play, so the repeat does
            // not have to finish.
            view.repeatCount = 1
            view.setFailureListener { throwable ->
                AppLog.error("tag_audio_room_emoji", "animation failure: ${emojiMessage.animationUrl}, $throwable")
            }

            try {
                // The cached file is read as a zip, with the file name as Lottie's cache key. A
                // missing or unreadable file is caught and reported as a failure.
                view.setAnimation(ZipInputStream(FileInputStream(File(path, fileName))), fileName)
            } catch (exception: Throwable){
                AppLog.error("tag_audio_room_emoji", "zip file not found: $exception")
                onAnimatingChanged(false)
                return@launch
            }

            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    if (ended) return
                    ended = true
                    onAnimatorEnd(view, lifecycleOwner, emojiMessage, isMicphone, emoLogStartTime)
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (ended) return
                    ended = true
                    onAnimatorEnd(view, lifecycleOwner, emojiMessage, isMicphone, emoLogStartTime)
                }
            })
            // Ends the play as soon as the reported fraction reaches 1, without waiting for the
            // end callback.
            view.addAnimatorUpdateListener { animator ->
                if (!ended && animator.animatedFraction >= 1f) {
                    ended = true
                    onAnimatorEnd(view, lifecycleOwner, emojiMessage, isMicphone, emoLogStartTime)
                }
            }
            view.playAnimation()
        }
    }

    /**
     * Returns a cached file in cacheDir/download1, named by the md5 of the url, without
     * downloading it. Otherwise the downloader's callback resumes the continuation, and a blank
     * url fails at once.
     */
    private suspend fun downloadLottie(uri: String): Result<Pair<String, String>> =
        suspendCancellableCoroutine { continuation ->
            val onResult: (Result<Pair<String, String>>) -> Unit = { continuation.resume(it) }
            val businessType = SimpleDownloader.BusinessType.AUDIO_ROOM
            if (uri.isNullOrBlank()) {
                AppLog.debug("tag_pag_outfit", "downloadEmoji ignore url = $uri")
                onResult(Result.failure(IllegalArgumentException("downloadEmoji blank url")))
            } else {
                // Downloaded animations are cached under the md5 of their url
                val md5FileName = Md5Utils.md5(uri)
                val path = File(MainApplication.AppAccessor.getInstance().cacheDir.absolutePath, "/download1")
                if (!path.exists()) {
                    path.mkdirs()
                }
                val fullPath = File(path.absolutePath, md5FileName)
                if (fullPath.exists()) {
                    AppLog.debug("tag_pag_outfit", "downloadEmoji ignore url = $uri hint cache")
                    onResult(Result.success(Pair(fullPath.parentFile?.absolutePath ?: "", fullPath.name)))
                } else {
                    // Success gives the downloader's own file path, which is split into directory
                    // and name the same way as a cache hit.
                    SimpleDownloader.getInstance().downloadFile(uri, businessType, { success, _, filePath, _ ->
                        if (success) {
                            val downloadFile = File(filePath)
                            onResult(Result.success(Pair(downloadFile.parent ?: "", downloadFile.name)))
                        } else {
                            onResult(Result.failure(IllegalStateException("downloadEmoji failed")))
                        }
                    }, null)
                }
            }
        }

    internal fun onAnimatorEnd(view: CylaRaEmojiView, lifecycleOwner: LifecycleOwner,
                              emojiMessage: CylaRaEmojiMessageContent, isMicphone: Boolean,
                              startTime: Long) {
        // Same checks as in playEmojiAnimation: a cleared animating flag or a detached view turns
        // the end into a failure.
        if (!animating || !view.isAttachedToWindow) {
            AppLog.error("tag_audio_room_emoji", "animator end view error -> animating: $animating, attached: ${view.isAttachedToWindow}")
            onAnimatingChanged(false)
            return
        }
        // The end-phase coroutine replaces playJob, so a new playEmojiAnimation call also cancels
        // this phase.
        playJob?.cancel()
        endJob?.cancel()
        playJob = lifecycleOwner.lifecycleScope.launch {
            withMainContext {
                // cancelAnimation may fire onAnimationCancel, but the ended flag set by the caller
                // makes that listener return at once.
                view.cancelAnimation()
                view.removeAllUpdateListeners()
                view.removeAllAnimatorListeners()
                if (emojiMessage.showUrl.isNotEmpty()) {
                    view.loadImage(emojiMessage.showUrl)
                }
                AppLog.debug("tag_audio_room_emoji", "animator end -> cost: ${System.currentTimeMillis() - startTime}")
                // When there is a showUrl, the static image stays 1500 ms and then fades over 300
                // ms, so the view is gone about 1800 ms after the end. Without a showUrl only the
                // 300 ms fade remains.
                if (isMicphone) {
                    endJob = lifecycleOwner.lifecycleScope.launch {
                        // Keep the shown image a while before fading out
                        if (emojiMessage.showUrl.isNotEmpty()) {
                            delay(1500)
                        }
                        view.animate().alpha(0f).setDuration(300).withEndAction {
                            // Success is reported only after the fade, once the view is GONE.
                            view.visibility = GONE
                            onAnimatingChanged(true)
                        }.start()
                    }
                } else {
                    onAnimatingChanged(true)
                }
            }
        }
    }

    /**
     * Does nothing by default. It is called with false on download, load or state failures and
     * with true when the end phase finishes.
     */
    open fun onAnimatingChanged(animating: Boolean) {
    }
}
