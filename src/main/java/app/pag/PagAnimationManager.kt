/*
 * Singleton for animation files: it fetches them, queues PAG playback, and detaches a playing
 * XPAGView. downloadToCache first looks for a file named by the URL's MD5 in a cache subdirectory.
 * If none exists, it asks SimpleDownloader for the URL and passes back whatever path the
 * downloader reports. playPag has no such cache check; it hands completion to a
 * PagDownloadCallback, which enqueues the file on PagPlayer. Of the lifecycle events, only
 * activity destruction does anything, and it is forwarded to PagPlayer.
 */
package app.pag

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.giftknapsack.PagPlayer
import os.social.android.request.data.user.AnimationInfo
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.Md5Utils
import os.social.android.widget.XPAGView
import java.io.File

object PagAnimationManager : ActivityLifecycleBridge.ActivityLifecycleListener {

    /**
     * Runs on first access of the object, so the lifecycle listener exists only once some member
     * has been used.
     */
    init {
        ActivityLifecycleBridge.addListener(this)
    }

    fun downloadToCache(
        businessType: SimpleDownloader.BusinessType,
        url: String,
        callback: (String) -> Unit,
    ) {
        if (!url.startsWith("http", ignoreCase = true)) return

        val key = Md5Utils.md5(url)
        val tempDir =
            File(MainApplication.getInstance().cacheDir.absolutePath, "/download1")
        if (!tempDir.exists()) tempDir.mkdirs()
        val targetFile = File(tempDir.absolutePath, key)
        // On a cache hit, the callback runs synchronously on the calling thread, before this
        // method returns.
        if (targetFile.exists()) {
            // The file has already been downloaded and is in the cache.
            callback.invoke(targetFile.absolutePath)
        } else {
            // The request carries only the URL and business type, not targetFile, so the path
            // passed back comes from the downloader.
            SimpleDownloader.getInstance().downloadFile(
                url,
                businessType,
                object : FileDownloadCallback {
                    override fun onDownloadComplete(
                        success: Boolean,
                        id: String,
                        path: String,
                        result: DownloadResult,
                    ) {
                        if (success) {
                            callback.invoke(path)
                            return
                        }
                        // After logging, the callback still receives the reported path, so callers
                        // get a path whether or not the download succeeded.
                        AppLog.error(
                            "tag_pag_outfit",
                            "downloadLottie1 $id $path error reason = [${result.reason}]",
                        )
                        callback.invoke(path)
                    }
                },
                null,
            )
        }
    }

    fun playPag(
        businessType: SimpleDownloader.BusinessType,
        info: AnimationInfo,
        tag: String? = null,
        container: FrameLayout,
        activity: AppCompatActivity?,
        priority: Int = 1,
        autoPlayNext: Boolean = true,
        listener: PagPlayer.PlayCallback? = null,
    ) {
        // Only entries whose extra ends with "pag" are played; anything else is ignored without
        // notifying the listener.
        if (!info.extra.endsWith("pag")) return
        AppLog.debug("tag_pag_outfit", "$this play pag path = ${info.url}")
        SimpleDownloader.getInstance().downloadFile(
            info.url,
            businessType,
            PagDownloadCallback(
                info,
                businessType,
                tag,
                priority,
                container,
                activity,
                listener,
                autoPlayNext,
            ),
            null,
        )
    }

    override fun onBackground() {
    }

    override fun onFocused(activityName: String) {
    }

    override fun onStarted(activityName: String) {
    }

    override fun onFront() {
    }

    /**
     * Only this event is forwarded. The other lifecycle callbacks above deliberately do nothing.
     */
    override fun onDestroyed(code: Int, activityName: String, data: Any) {
        PagPlayer.onDestroyed(code, activityName, data)
    }

    fun removePagView(viewGroup: ViewGroup? = null, activity: AppCompatActivity? = null) {
        // The playing XPAGView is kept as the tag of the container, or of the decor view when no container is given.
        val targetActivity: Activity? = activity ?: ActivityLifecycleBridge.topActivity
        // Nothing is removed unless the chosen activity is the current top activity. An explicit
        // activity that is not on top is a no-op.
        if (targetActivity != null &&
            targetActivity == ActivityLifecycleBridge.topActivity &&
            (viewGroup ?: targetActivity.window.decorView).tag is XPAGView
        ) {
            val pagView = (viewGroup ?: targetActivity.window.decorView).tag as? XPAGView
            if (pagView != null) {
                val parent = pagView.parent as? ViewGroup
                if (parent != null) {
                    // This clears the tag of the XPAGView's actual parent. That is the same view
                    // whose tag was read only if the XPAGView was added directly to it.
                    parent.tag = null
                    parent.removeView(pagView)
                }
            }
        }
    }
}
