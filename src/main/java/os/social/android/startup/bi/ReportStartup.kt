/*
 * Reports app start on a background coroutine with one event, then checks a flag persisted in
 * launch.mmkv, so the first-launch event is sent immediately only while that flag is still unset.
 */
package os.social.android.startup.bi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import os.android.statistics.OSStatistics
import app.stats.StatsReporter
import app.background.MMKVHolder

/**
 * 用于上报启动相关的 BI
 */
object ReportStartup {
    @JvmStatic
    fun init() {
        GlobalScope.launch(Dispatchers.Default) {
            StatsReporter.reportEvent("star_app")
            val mmkv = MMKVHolder.openMmkvById("launch.mmkv")
            val isFirstLaunch = mmkv.decodeBool("first_launch", true)
            if (isFirstLaunch) {
                // The flag is cleared before the report, so later launches skip this event even if
                // this report fails.
                mmkv.encode("first_launch", false)
                StatsReporter.reportEvent(eventKey = "app_first_star", strategy = OSStatistics.Strategy.IMMEDIATELY)
            }
        }
    }
}
