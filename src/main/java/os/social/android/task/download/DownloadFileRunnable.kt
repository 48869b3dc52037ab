/*
 * Performs one download on whichever thread runs it. It marks the shared downloader as DOWNLOADING
 * and registers the task under url. It then loops over HTTP requests that resume from the current
 * length of partFile, following redirects and retrying server errors and exceptions with growing
 * delays. Whatever happens, the runCatching outcome and the downloadSuccess flag go to
 * onDownloadFinished together with both files.
 */
package os.social.android.task.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.logging.Logger
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection

class DownloadFileRunnable(
    val downloader: SimpleDownloader,
    val url: String,
    val partFile: File,
    val targetFile: File,
    val downloadTask: SimpleDownloader.DownloadTask,
) : Runnable {
    override fun run() {
        downloader.status = SimpleDownloader.DownloadStatus.DOWNLOADING
        val config = downloader.config
        var currentDelay = config.retryInitialDelay
        var downloadSuccess = false

        // Registered before any request is made, and removed by the finish handler.
        downloader.activeTasks[url] = downloadTask

        // currentUrl follows redirects, while url stays the key in activeTasks and the value
        // reported at the end.
        var currentUrl = url
        var redirectCount = 0
        var retryCount = 0

        val result = runCatching {
            // Every pass costs one and a redirect costs two, so with maxRedirects 5 a single
            // redirect leaves three passes. Running out ends the loop with downloadSuccess still
            // false.
            while (redirectCount < config.maxRedirects) {
                redirectCount++
                val connection = downloader.openConnection2(partFile.length(), currentUrl)

                try {
                    when (connection.responseCode) {
                        HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_PARTIAL -> {
                            downloader.writeResponseToFile(connection, partFile, targetFile, downloadTask)
                            downloadSuccess = true
                            break
                        }

                        in 301..303, 307 -> {
                            // A redirect with no Location header leaves the loop at once.
                            currentUrl = connection.getHeaderField("Location") ?: break
                            // 重定向额外计入一次
                            redirectCount++
                            retryCount = 0
                            // The redirect target starts with a fresh budget of three attempts and
                            // the initial delay.
                            currentDelay = config.retryInitialDelay
                        }

                        HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_UNAVAILABLE -> {
                            retryCount++
                            if (retryCount >= 3) {
                                // This throw is caught by the catch below, which counts it again
                                // and rethrows, so runCatching records it as the failure.
                                throw IOException("Download failed after $retryCount retries")
                            }
                            Logger.log("Server error, retrying in ${currentDelay}ms (attempt $retryCount)")
                            Thread.sleep(currentDelay)
                            currentDelay =
                                (currentDelay * config.retryMultiplier).coerceAtMost(config.retryMaxDelay)
                        }

                        // Leaves both flags false, so the finish handler reports a failure.
                        416 -> {
                            // 请求范围无法满足时直接结束，无需重试。
                            break
                        }

                        else -> throw IOException("Download failed with code: ${connection.responseCode}")
                    }
                } catch (e: Exception) {
                    // Exceptions and server errors share retryCount, so two 503 responses followed
                    // by a timeout use up all three attempts.
                    retryCount++
                    if (retryCount >= 3) {
                        throw e
                    }
                    Logger.log(
                        "Download error url $currentUrl, ${e.message}, retrying in ${currentDelay}ms (attempt $retryCount)"
                    )
                    Thread.sleep(currentDelay)
                    currentDelay =
                        (currentDelay * config.retryMultiplier).coerceAtMost(config.retryMaxDelay)
                } finally {
                    connection.disconnect()
                }
            }
        }

        // The finish handler reports on the main thread (a pass that set neither flag counts as a
        // failure), removes the task and starts the next one.
        downloader.onDownloadFinished(result, url, downloadSuccess, downloadTask, targetFile, partFile, true)
    }
}
