/*
 * Turns a file-download completion into a Result for a FamilyConfigCallback. On success, the value
 * is the directory and name of the file given at construction. On failure, it is an
 * IllegalStateException carrying the download result.
 */
package app.pag

import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import app.family2.FamilyConfigCallback
import app.log.AppLog
import java.io.File

/** Reports the result of an emoji download to the callback. */
internal class EmojiDownloadCallback(
    private val url: String,
    private val callback: FamilyConfigCallback,
    private val file: File,
) : FileDownloadCallback {
    override fun onDownloadComplete(
        success: Boolean,
        id: String,
        path: String,
        result: DownloadResult,
    ) {
        if (success) {
            AppLog.debug("tag_pag_outfit", "downloadEmoji url = $url succeed path = $path")
            // The pair comes from the constructor's file, not from the reported path. A file with
            // no parent yields an empty directory string, for example ("", "a.json").
            callback.invoke(
                Result.success(
                    Pair(file.parentFile?.absolutePath ?: "", file.name),
                ),
            )
        } else {
            AppLog.error(
                "tag_pag_outfit",
                "downloadEmoji url = $url error reason = $result",
            )
            // The message embeds the whole DownloadResult, not only its reason.
            callback.invoke(Result.failure<Pair<String, String>>(IllegalStateException("reason = $result")))
        }
    }
}
