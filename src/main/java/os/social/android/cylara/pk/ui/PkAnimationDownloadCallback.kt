/*
 * Handles the end of a contest animation download. On success it opens the animation dialog with
 * the downloaded file path and the room, user and animation type it was created with. An
 * unsuccessful download calls onFailure. An exception while showing the dialog also calls
 * onFailure and is reported through the global error log.
 */
package os.social.android.cylara.pk.ui

import app.util.CommonUtils
import unnamed.MiscActionCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import app.log.AppLog
import os.social.android.cylara.activity.CylaRaActivity

class PkAnimationDownloadCallback(
    private val activity: CylaRaActivity,
    private val roomId: String,
    private val userId: String,
    private val animationType: Int,
    private val onFailure: (() -> Any?)?
) : FileDownloadCallback {
    override fun onDownloadComplete(
        success: Boolean, url: String, path: String, result: DownloadResult
    ) {
        AppLog.debug(
            "tag_audio_room_pk",
            "download pk animation -> success: $success, url: $url, path: $path, thread:${Thread.currentThread()}"
        )
        // runCatching keeps a failure in the dialog call from escaping into the downloader.
        runCatching {
            if (success) {
                CylaRaPkAnimationDialog.show(
                    activity, path, roomId, userId, animationType
                , MiscActionCallback(onFailure, 7))
            } else {
                onFailure?.invoke()
            }
        }.onFailure {
            onFailure?.invoke()
            CommonUtils.logGlobalError("download audio room error: $it", null)
        }
    }
}
