package effect

import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult

/** Hands a finished download to [callback]: the cached file's path, or a failure naming the URL and reason. */
class DownloadResultListener(private val callback: (Result<String>) -> Unit) : FileDownloadCallback {
    override fun onDownloadComplete(success: Boolean, url: String, path: String, result: DownloadResult) {
        callback(if (success) Result.success(path) else Result.failure(IllegalStateException("download $url ${result.reason}")))
    }
}
