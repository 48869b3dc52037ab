package os.social.android.giftknapsack

import app.log.AppLog
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import java.io.File

/** PagPlayer's preload downloads: a file on disk marks its uri preloaded, an ERROR drops the uri. */
class PreloadDownloadCallback(val kind: Int) : FileDownloadCallback {
    override fun onDownloadComplete(success: Boolean, url: String, path: String, result: DownloadResult) {
        if (success && File(path).exists()) {
            PagPlayer.preloadStates[url] = true
        } else if (!success && result.reason == FileDownloadCallback.Reason.ERROR) {
            PagPlayer.preloadStates.remove(url)
            AppLog.error("tag_pag_common", "preload resource Download failed $url")
        }
    }
}
