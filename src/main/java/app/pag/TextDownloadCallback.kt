/*
 * Unlike EmojiDownloadCallback, the success value here is the path the downloader reports. The
 * failure message uses only result.reason rather than the whole result.
 */
package app.pag

import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import app.callback2.ResultResumer

/** Passes the downloaded file path, or the failure reason, to the callback. */
internal class TextDownloadCallback(private val callback: ResultResumer) : FileDownloadCallback {
    override fun onDownloadComplete(
        success: Boolean,
        id: String,
        path: String,
        result: DownloadResult,
    ) {
        if (success) {
            callback.invoke(Result.success(path))
        } else {
            callback.invoke(Result.failure<String>(IllegalStateException("reason = ${result.reason}")))
        }
    }
}
