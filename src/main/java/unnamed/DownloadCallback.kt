/*
 * Receives the outcome of a BackgroundTask download: the written file on success, or the failure.
 */
package unnamed

import java.io.File

interface DownloadCallback {
    fun onError(e: Exception)
    fun onSuccess(file: File)
}
