package app.background

import app.log.AppLog
import os.android.statistics.OSStatistics
import os.social.android.rtc.CylaRaCenter

class BackgroundTask(private val taskId: Int) : Runnable {
    override fun run() {
        // Ids 0 and 1 have tasks and 2 does nothing; any other id destroys CylaRaCenter.
        when (taskId) {
            0 -> {
                // Refresh the user agent once a day
                if (System.currentTimeMillis() - UserAgentFetcher.userAgentStore.decodeLong("config_ua_update_time") > 60 * 60 * 24 * 1000) {
                    UserAgentFetcher.fetchAndSaveUserAgent()
                }
            }
            1 -> {
                // 用来处理进程被系统杀死的情况
                AppLog.warn("OSStatistics", "Reconnect by process dead")
                OSStatistics.init(
                    OSStatistics.appContext,
                    OSStatistics.reporter,
                    OSStatistics.reportInterval,
                    OSStatistics.loadLimit
                )
            }
            2 -> {
                // Nothing to do.
            }
            else -> {
                CylaRaCenter.destroy()
            }
        }

    }
}
