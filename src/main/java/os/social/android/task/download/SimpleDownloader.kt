/*
 * Queues file downloads by URL and runs at most one at a time, keeping each finished file in the
 * app cache directory under the MD5 of its URL. The public entry points move to the main thread
 * first, and the pending queue, the status flag and all callback delivery are handled there.
 * processNextTask takes the next task, answers cache hits at once, and otherwise marks the
 * downloader PREPARING and hands a runnable to a shared download pool. openConnection2 and
 * writeResponseToFile do the blocking network and file work. onDownloadFinished goes back to the
 * main thread, notifies or fails the task, resets the status to IDLE and starts the next task,
 * while network changes pause and resume the queue.
 */
package os.social.android.task.download

import android.os.Looper
import androidx.annotation.UiThread
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.logging2.AppLog
import os.social.android.MainApplication
import os.social.android.task.treasure_box.NetworkStatusManager
import os.social.android.utils.Md5Utils
import app.threads.ThreadPools
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A single instance is used, obtained through getInstance. As a network observer, it pauses the
 * queue while the network is down and resumes it when the network returns.
 */
class SimpleDownloader private constructor() : NetworkStatusManager.NetworkChangeObserver {

    /**
     * Tasks keyed by URL. downloadFile adds new callbacks to a task found here instead of queuing
     * a duplicate, and onDownloadFinished removes the entry when the outcome has been delivered.
     */
    internal val activeTasks = ConcurrentHashMap<String, DownloadTask>()
    /**
     * ArrayDeque is not thread-safe. Every access in this class happens on the main thread, after
     * the Looper check or inside a Dispatchers.Main launch.
     */
    private val pendingTasks = ArrayDeque<DownloadTask>()
    @Volatile
    internal var status = DownloadStatus.IDLE
    internal val config = DownloaderConfig()
    @Volatile
    private var networkAvailable = true

    @UiThread
    fun clearPending(businessType: BusinessType) {
        // A call from a worker thread is re-posted to the main thread and returns at once, so the
        // actual clearing happens later.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            MainScope().launch(Dispatchers.Main) {
                clearPending(businessType)
            }
            return
        }
        try {
            // Callbacks of the given type are removed from tasks that are already running, without
            // any CANCEL notification, so those listeners simply never hear back.
            for ((_, task) in activeTasks) {
                task.removeCallbacksByBusinessType(businessType)
            }

            if (!pendingTasks.isEmpty()) {
                if (AppLog.enabled) {
                    AppLog.d("Clearing pending tasks for business type: $businessType")
                }

                // ALL works as a wildcard only for the pending queue. Every queued task is told
                // CANCEL and dropped.
                if (businessType == BusinessType.ALL) {
                    for (task in pendingTasks) {
                        task.notifyCallbacks(
                            false, "",
                            DownloadResult(reason = FileDownloadCallback.Reason.CANCEL)
                        )
                    }
                    pendingTasks.clear()
                } else {
                    // An explicit iterator is needed because removing from an ArrayDeque inside a
                    // for-each loop throws ConcurrentModificationException. Pending tasks only
                    // merge callbacks of their own type, so matching on the task's type cancels
                    // exactly those callbacks.
                    val iterator = pendingTasks.iterator()
                    while (iterator.hasNext()) {
                        val task = iterator.next()
                        val taskType = task.businessType
                        if (taskType == businessType) {
                            AppLog.i("Clearing pending tasks ${task.url} $taskType")
                            task.notifyCallbacks(
                                false,
                                "",
                                DownloadResult(reason = FileDownloadCallback.Reason.CANCEL)
                            )
                            iterator.remove()
                        }
                    }
                }
            } else {
                if (AppLog.enabled) {
                    AppLog.d("pending tasks for business type: $businessType empty ignore")
                }
            }
        } catch (e: Throwable) {
            AppLog.i("Clearing pending tasks for business type: $businessType error ${e.stackTraceToString()}")
        }
    }

    @Throws(IOException::class)
    internal fun openConnection2(rangeStart: Long, url: String): HttpURLConnection {
        // The URL is parsed and the connection is wrapped by Firebase Performance monitoring. A
        // malformed URL throws MalformedURLException, which is an IOException, and a non-HTTP
        // scheme fails the cast below.
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection())
        val urlConnection = connection as HttpURLConnection
        urlConnection.connectTimeout = config.connectTimeout
        urlConnection.readTimeout = config.readTimeout
        // Redirects are not followed automatically, so a 3xx response reaches the caller as it is.
        urlConnection.instanceFollowRedirects = false

        // The Range header is used to resume a partial file. For example, rangeStart 1000 sends
        // "bytes=1000-", and 0 sends no header so the whole body is requested.
        if (rangeStart > 0) {
            urlConnection.setRequestProperty("Range", "bytes=$rangeStart-")
        }
        urlConnection.setRequestProperty("Connection", "keep-alive")
        return urlConnection
    }

    fun downloadFile(
        url: String,
        businessType: BusinessType,
        listener: FileDownloadCallback?,
        emptyCallback: EmptyDownloadCallback?
    ) {
        // Calls from other threads are re-posted to the main thread, so the queue and the status
        // are only touched there.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            MainScope().launch(Dispatchers.Main) {
                downloadFile(url, businessType, listener, emptyCallback)
            }
            return
        }

        // An empty URL, or one not starting with "http" in any case, fails at once with ERROR. The
        // emptyCallback is ignored in this case.
        if (url.isEmpty() || !url.startsWith("http", ignoreCase = true)) {
            if (AppLog.enabled) {
                AppLog.d("Invalid URL: $url")
            }
            listener?.onDownloadComplete(
                false,
                url,
                "",
                DownloadResult(reason = FileDownloadCallback.Reason.ERROR)
            )
            return
        }

        val cacheFile = getCacheFile(url)
        val finalFilePath = cacheFile.absolutePath

        // A cached file counts as a hit only by its existence. The listener is called directly and
        // synchronously, not through notifyCallbacks, and a throw from it is logged instead of
        // stopping the queue.
        if (cacheFile.exists()) {
            if (AppLog.enabled) {
                AppLog.d("Cache hit: $url -> $finalFilePath")
            }
            val msg = "cache hint notify finished error url = $url"
            try {
                listener?.onDownloadComplete(
                    true,
                    url,
                    finalFilePath,
                    DownloadResult(reason = FileDownloadCallback.Reason.SUCCEED)
                )
            } catch (e: Throwable) {
                AppLog.i("$msg ${e.stackTraceToString()}")
            }
            processNextTask()
            return
        }

        if (!activeTasks.containsKey(url)) {
            // A queued task is reused only when both the URL and the business type match. The same
            // URL with a different type becomes a second queued task.
            val task = pendingTasks.find { it.url == url && it.businessType == businessType }
            if (task != null) {
                if (AppLog.enabled) {
                    AppLog.d("URL already in queue: $url, merging callbacks")
                }
                task.addCallback(businessType, listener)
                task.addListener(emptyCallback)
                return
            }

            val newTask = DownloadTask(url, businessType).apply {
                addCallback(businessType, listener)
                addListener(emptyCallback)
            }

            pendingTasks.add(newTask)
            if (AppLog.enabled) {
                AppLog.d("Added to queue: $url, queue size = ${pendingTasks.size}")
            }

            // The IDLE check only avoids a needless call, because processNextTask checks the
            // status again itself.
            if (status == DownloadStatus.IDLE) {
                processNextTask()
            }
        } else {
            if (AppLog.enabled) {
                AppLog.d("URL already downloading: $url, adding callback")
            }
            // A task that is already running receives only the FileDownloadCallback. The
            // emptyCallback is not attached here.
            activeTasks[url]?.addCallback(businessType, listener)
        }
    }

    @Throws(IOException::class)
    internal fun writeResponseToFile(
        connection: HttpURLConnection,
        cacheFile: File,
        tempFile: File,
        task: DownloadTask
    ) {
        // The first file's current length is the resume offset, and appending continues from it.
        var downloadedBytes = cacheFile.length()
        var totalBytes: Long = -1
        // A Transfer-Encoding header means the total length is unknown. totalBytes then stays -1,
        // so finished is never true and the loop ends only at the end of the stream.
        val isChunked = connection.getHeaderField("Transfer-Encoding") != null

        if (!isChunked) {
            val contentLength = connection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1
            // The expected total counts the bytes already on disk. For example, 1000 existing
            // bytes plus a Content-Length of 4000 gives 5000, and the loop stops once
            // downloadedBytes reaches 5000.
            totalBytes = contentLength + downloadedBytes
        }

        val startTime = System.currentTimeMillis()

        val input: InputStream = connection.inputStream
        val bufferSize = config.bufferSize
        // Both streams are closed by use even if a read or write throws. The output stream is
        // opened in append mode so resumed bytes follow the existing ones.
        input.buffered(bufferSize).use { bufferedInput ->
            FileOutputStream(cacheFile, true).buffered(bufferSize).use { output ->
                val data = ByteArray(bufferSize)
                // -1 means nothing has been logged yet, so the first chunk always logs.
                var lastNotifyTime = -1L
                while (true) {
                    val bytesRead = bufferedInput.read(data)
                    if (bytesRead == -1) break
                    output.write(data, 0, bytesRead)
                    downloadedBytes += bytesRead

                    val finished = totalBytes != -1L && downloadedBytes >= totalBytes
                    // Progress is logged at most once per interval, and always when the download completes
                    if (lastNotifyTime == -1L ||
                        System.currentTimeMillis() - lastNotifyTime > config.notifyProgressInterval ||
                        finished
                    ) {
                        lastNotifyTime = System.currentTimeMillis()
                        // Progress is computed only for a known positive total, using integer
                        // division. For example, 2500 of 5000 bytes logs 50.
                        if ((AppLog.enabled || finished) && totalBytes > 0) {
                            val progress = 100 * downloadedBytes / totalBytes
                            AppLog.i("url = ${task.url} type = ${task.businessType} totalBytes = $totalBytes, downloadedBytes = $downloadedBytes percent = $progress")
                        }
                    }
                    // Stopping at the expected total avoids waiting for the server to close the
                    // stream.
                    if (finished) break
                }
            }
        }

        // The body is written to the first file and then renamed onto the second, replacing any
        // old file at that path. A failed rename is raised as an IOException.
        if (tempFile.exists()) {
            tempFile.delete()
        }
        if (!cacheFile.renameTo(tempFile)) {
            throw IOException("Failed to rename temporary file")
        }
    }

    /**
     * This may be called from any thread. All of its work is posted to the main thread, where the
     * queue and the callbacks live.
     */
    internal fun onDownloadFinished(
        result: Result<Unit>,
        url: String,
        downloadSucceeded: Boolean,
        task: DownloadTask,
        cacheFile: File,
        tempFile: File,
        requeue: Boolean
    ) {
        MainScope().launch(Dispatchers.Main) {
            if (result.isSuccess) {
                try {
                    // A successful Result with downloadSucceeded false is handled the same way as
                    // a failed Result: it goes through handleFailure.
                    if (downloadSucceeded) {
                        task.notifyCallbacks(
                            true,
                            cacheFile.absolutePath,
                            DownloadResult(reason = FileDownloadCallback.Reason.SUCCEED)
                        )
                    } else {
                        // The file passed here as tempFile is the one handleFailure deletes.
                        handleFailure(this@SimpleDownloader, url, tempFile, task, requeue)
                    }
                } catch (e: Throwable) {
                    AppLog.e("Download notify succeed callback error $url", e)
                }
            } else {
                try {
                    handleFailure(this@SimpleDownloader, url, tempFile, task, requeue)
                } catch (e: Throwable) {
                    AppLog.e("Download notify failure callback error $url", e)
                }
            }
            // These steps run after the caught notifications, so the queue keeps moving even if a
            // callback throws. The entry is removed before the status becomes IDLE, so a
            // downloadFile call for the same URL queues a fresh task.
            activeTasks.remove(url)
            status = DownloadStatus.IDLE
            processNextTask()
        }
    }

    fun processNextTask() {
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            MainScope().launch(Dispatchers.Main) {
                processNextTask()
            }
            return
        }
        // Returning while busy keeps downloads serial. The next task is started from
        // onDownloadFinished when the current one ends.
        if (status != DownloadStatus.IDLE) {
            return
        }

        if (pendingTasks.isEmpty()) {
            if (AppLog.enabled) AppLog.d("No pending tasks")
            return
        }

        val task = pendingTasks.poll() ?: return

        val url = task.url
        val cacheFile = getCacheFile(url)

        val finalFilePath = cacheFile.absolutePath
        // A task whose file was cached meanwhile is answered with SUCCEED. The next task is then
        // tried recursively, once for each consecutive cache hit in the queue.
        if (cacheFile.exists()) {
            if (AppLog.enabled) {
                AppLog.d("Cache hit: $url -> $finalFilePath")
            }
            task.notifyCallbacks(
                true,
                finalFilePath,
                DownloadResult(reason = FileDownloadCallback.Reason.SUCCEED)
            )
            status = DownloadStatus.IDLE
            processNextTask()
            return
        }

        // Without a network, the task goes back to the head of the queue and the status stays
        // IDLE. onNetworkChanged(true) picks it up again.
        if (!networkAvailable) {
            if (AppLog.enabled) AppLog.d("Network unavailable, waiting for connection")
            pendingTasks.addFirst(task)
            return
        }

        // PREPARING is set before the runnable is submitted, so any later main-thread call returns
        // early at the status check.
        status = DownloadStatus.PREPARING
        // The second file path is the final path with ".temp" added.
        val tempFile = File("$finalFilePath.temp")
        // Lazily create the shared download pool
        if (ThreadPools.downloadPool == null) {
            // The pool is checked a second time inside the lock, so two threads racing here create
            // only one pool.
            synchronized(ThreadPools) {
                if (ThreadPools.downloadPool == null) {
                    ThreadPools.downloadPool = ThreadPools.createPool("Pool-Downloader")
                }
            }
        }
        ThreadPools.downloadPool
            ?.execute(DownloadFileRunnable(this, url, tempFile, cacheFile, task))
    }

    interface NotifyListener

    override fun onNetworkChanged(available: Boolean) {
        if (AppLog.enabled) {
            AppLog.d("networkChanged isNetworkAvailable = $available")
        }
        // The flag is stored before the queue restarts, so processNextTask sees the new state.
        networkAvailable = available
        if (available) {
            processNextTask()
        }
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy value builds exactly one instance, even when several threads ask
         * for it at the same time.
         */
        val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SimpleDownloader()
        }

        @JvmStatic
        fun getInstance(): SimpleDownloader {
            return instanceLazy.value
        }

        /**
         * The given file is deleted first. The task is then either put back at the head of the
         * queue, which happens only when requeue is requested and the network is down, or failed
         * with ERROR for all its callbacks.
         */
        private fun handleFailure(
            downloader: SimpleDownloader,
            finalUrl: String,
            cacheFile: File,
            task: DownloadTask,
            requeue: Boolean
        ) {
            try {
                cacheFile.delete()
                if (requeue && !downloader.networkAvailable) {
                    AppLog.i("Network unavailable, re-queuing task: $finalUrl")
                    downloader.pendingTasks.addFirst(task)
                } else {
                    AppLog.i("Download failure task: $finalUrl")
                    task.notifyCallbacks(
                        false, "",
                        DownloadResult(reason = FileDownloadCallback.Reason.ERROR)
                    )
                }
            } catch (e: Throwable) {
                AppLog.e("handleFailure error $finalUrl", e)
            }
        }

        private fun getCacheFile(url: String): File {
            // The file name is the MD5 of the URL, so the same URL always maps to the same file
            // and counts as a cache hit once that file exists.
            val path = Md5Utils.md5(url)
            val rootDir =
                File(MainApplication.AppAccessor.getInstance().cacheDir.absolutePath, "/download1")
            // The directory is created on demand, because the cache directory can be cleared
            // between calls.
            if (!rootDir.exists()) {
                rootDir.mkdirs()
            }
            return File(rootDir.absolutePath, path)
        }
    }

    /**
     * ALL is treated as "every type" only by clearPending when it clears the pending queue.
     */
    enum class BusinessType {
        AUDIO_ROOM,
        FAMILY_ROOM,
        CHAT1V1_ROOM,
        LINE,
        EFFECT_PRELOAD,
        ALL
    }

    enum class DownloadStatus {
        IDLE,
        PREPARING,
        DOWNLOADING
    }

    /** Told once per download: success, the URL, the cached file's path ("" on failure) and why. */
    fun interface FileDownloadCallback {
        fun onDownloadComplete(success: Boolean, url: String, path: String, result: DownloadResult)

        enum class Reason {
            SUCCEED, ERROR, CANCEL
        }

        data class DownloadResult(val reason: Reason)
    }

    /**
     * The timeouts are in milliseconds, as HttpURLConnection expects, so 20 * 1000 is 20 seconds.
     * bufferSize, 8 KiB, sets both the stream buffers and the read chunk in writeResponseToFile.
     */
    data class DownloaderConfig(
        val bufferSize: Int = 8 * 1024,
        val connectTimeout: Int = 20 * 1000,
        val readTimeout: Int = 20 * 1000,
        val maxRedirects: Int = 5,
        val retryCount: Int = 3,
        val retryInitialDelay: Long = 1000,
        val retryMaxDelay: Long = 6000,
        val retryMultiplier: Int = 2,
        val cleanupInterval: Long = 60 * 1000,
        val notifyProgressInterval: Long = 1000,
        val speedLimit: Long = -1
    )

    /**
     * Pairs a callback with the business type it was registered under, so clearPending can remove
     * callbacks by type.
     */
    class CallbackWrapper(val businessType: BusinessType, val callback: FileDownloadCallback?) {
        val type get() = businessType

        /**
         * Two wrappers are equal when both the type and the callback are equal. A null callback
         * matches only another null callback of the same type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CallbackWrapper) return false

            if (businessType != other.businessType) return false
            if (callback != other.callback) return false

            return true
        }

        override fun hashCode(): Int {
            var result = businessType.hashCode()
            // Standard 31-based combination, with 0 used for a null callback.
            result = 31 * result + (callback?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CallbackWrapper(businessType=$businessType, callback=$callback)"
        }

    }

    /**
     * An inner class, so it is bound to the downloader instance that created it.
     */
    inner class DownloadTask(
        val url: String,
        val businessType: BusinessType
    ) {
        val callbacks = ConcurrentLinkedQueue<CallbackWrapper>()
        val listeners = ConcurrentLinkedQueue<NotifyListener>()

        /**
         * The queue does not reject duplicates, so registering the same callback twice means it is
         * notified twice.
         */
        fun addCallback(businessType: BusinessType, callback: FileDownloadCallback?) {
            callbacks.add(CallbackWrapper(businessType, callback))
        }

        fun addListener(emptyDownloadCallback: EmptyDownloadCallback?) {
            if (emptyDownloadCallback == null) return
            // Listeners are deduplicated by identity, so the same object is stored at most once.
            if (listeners.isEmpty() || listeners.none { it === emptyDownloadCallback }) {
                listeners.add(emptyDownloadCallback)
            }
        }

        fun clearCallbacks() {
            if (AppLog.enabled) {
                AppLog.d("clearCallbacks task url = $url, businessType = $businessType")
            }
            // Both queues are emptied after notification, so a second notifyCallbacks for the same
            // task reaches nobody.
            callbacks.clear()
            listeners.clear()
        }

        @UiThread
        fun notifyCallbacks(
            success: Boolean,
            path: String,
            downloadResult: DownloadResult
        ) {
            // Delivery is always posted to the main dispatcher, even when the caller is already on
            // the main thread, so callbacks run in a later main-loop pass.
            MainScope().launch(Dispatchers.Main) {
                val msg = "notifyCallbacks error path = $path, success = $success"
                try {
                    for (wrapper in callbacks) {
                        // Each callback has its own try, so one throwing does not keep the others
                        // from being notified.
                        try {
                            wrapper.callback?.onDownloadComplete(success, url, path, downloadResult)
                        } catch (e: Throwable) {
                            AppLog.i("Error notifying callback for $url ${e.stackTraceToString()}")
                        }
                    }
                    clearCallbacks()
                } catch (e: Throwable) {
                    AppLog.i("$msg ${e.stackTraceToString()}")
                }
            }
        }


        fun removeCallbacksByBusinessType(businessType: BusinessType) {
            // The size is read before and after the removal to count what was removed. For
            // example, 3 callbacks with 2 matching logs 2.
            val removedCount = callbacks.size
            callbacks.removeAll { it.businessType == businessType }
            val actualRemoved = removedCount - callbacks.size
            if (actualRemoved > 0) {
                AppLog.d("removeCallbackByBusinessType $actualRemoved callbacks for business type: $businessType")
            }
        }
    }
}
