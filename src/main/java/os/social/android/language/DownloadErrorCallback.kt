/*
 * Logs a failed language-file download and, on the shared scope, retries it after three seconds
 * with the attempt count raised by one.
 */
package os.social.android.language

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import os.social.android.language.LanguageVersionManager.download
import os.social.android.language.LanguageVersionManager.scope
import os.social.android.language.data.LanguageConfig
import app.log.AppLog
import com.liulishuo.okdownload.DownloadTask
import java.io.File

internal class DownloadErrorCallback(
    private val requestCount: Int,
    private val config: LanguageConfig,
    private val file: File
) : (DownloadTask, Exception) -> Unit {

    override fun invoke(task: DownloadTask, e: Exception) {
        scope.launch {
            AppLog.error("tag_language", "download onError requestCount:" + requestCount + " error: " + e.stackTraceToString())
            // Counts above 1 stop the chain, so a download started at 0 runs at most three times:
            // 0, 1 and 2.
            if (requestCount > 1) {
                return@launch
            }
            delay(3000)
            download(requestCount + 1, config, file)
        }
    }

}
