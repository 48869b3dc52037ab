/*
 * Keeps the WebView default user agent in memory and in the default MMKV store, along with the
 * time it was saved. When the network becomes available, it queues BackgroundTask(0) on the shared
 * worker pool, creating that pool on first use. That task refetches only when the saved time is
 * more than a day old.
 */
package app.background

import android.util.Log
import android.webkit.WebSettings
import app.threads.ThreadPools
import app.util.CommonUtils
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicInteger
import os.social.android.MainApplication
import os.social.android.task.treasure_box.NetworkStatusManager

object UserAgentFetcher : NetworkStatusManager.NetworkChangeObserver {

    val userAgentStore: MMKV = MMKVHolder.defaultStore

    @JvmStatic
    @Volatile
    var userAgent: String = ""

    private val failureCount = AtomicInteger(0)

    /**
     * 更新并且保存   UserAgent
     */
    fun fetchAndSaveUserAgent() : String{
        // After four caught failures (a count above 3), every call returns "" without trying
        // again.
        if (failureCount.get() > 3) return ""
        var userAgentNonStar = ""
        try {
            val current = System.currentTimeMillis()
            userAgentNonStar = WebSettings.getDefaultUserAgent(MainApplication.getInstance())
            // An empty result leaves the cached and stored values unchanged, but it is still
            // returned.
            if (userAgentNonStar.isNotEmpty()) {
                userAgent = userAgentNonStar
                userAgentStore.encode("config_ua", userAgent)
                userAgentStore.encode("config_ua_update_time", current)
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("fetchAndSaveUa error", e)
            failureCount.getAndIncrement()
            return ""
        }

         return userAgentNonStar
    }



    override fun onNetworkChanged(available: Boolean) {
        // 网络改变时重新获
        if (available) {
            val task = BackgroundTask(0)
            // Lazily create the shared common pool
            if (ThreadPools.workerPool == null) {
                // The null check is repeated under the ThreadPools lock, so a second callback that
                // passed the first check does not create another pool.
                synchronized(ThreadPools) {
                    if (ThreadPools.workerPool == null) {
                        Log.d("tag_thread_helper", "sCoreThreadNum = 1")
                        ThreadPools.workerPool = ThreadPools.createPool("Pool-Common")
                    }
                }
            }
            ThreadPools.workerPool?.execute(task)
        }
    }


}
