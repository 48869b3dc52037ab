/*
 * Completion handler used by playPag. When the download succeeds and the reported file exists, it
 * builds a PagAnimationConfig for that file with the caller's tag and priority. It then attaches
 * the AnimationInfo and autoPlayNext flag and enqueues the config on PagPlayer together with the
 * container, activity and listener. Failed downloads and missing files end silently, with no
 * listener call.
 */
package app.pag

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import app.log.AppLog
import os.social.android.giftknapsack.PagPlayer
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.request.data.user.AnimationInfo
import os.social.android.task.download.SimpleDownloader
import java.io.File

internal class PagDownloadCallback(
    private val animation: AnimationInfo,
    private val businessType: SimpleDownloader.BusinessType,
    private val tag: String?,
    private val priority: Int,
    private val container: FrameLayout,
    private val activity: AppCompatActivity?,
    private val listener: PagPlayer.PlayCallback?,
    private val autoPlayNext: Boolean,
) : FileDownloadCallback {
    override fun onDownloadComplete(
        success: Boolean,
        id: String,
        path: String,
        result: DownloadResult,
    ) {
        if (!success) return
        val file = File(path)
        // A success flag alone is not trusted; the file must also be present on disk.
        if (!file.exists()) return

        AppLog.debug(
            "tag_pag_outfit",
            "out fit player play pag path = ${animation.url}, reason = $result",
        )
        PagPlayer.enqueuePag(
            PagPlayer,
            businessType,
            PagAnimationConfig(file.absolutePath, null, tag, priority, 1).apply {
                // The labelled this is needed because the apply receiver has properties with the
                // same names. Without the label, each line would assign the config's own value
                // back to itself.
                this.animation = this@PagDownloadCallback.animation
                this.autoPlayNext = this@PagDownloadCallback.autoPlayNext
            },
            container,
            activity,
            listener,
        )
    }
}
