/*
 * Bottom-bar click handler: mode 0 selects tab 0 and logs app_bottom_click with button_name
 * friend, while any other mode selects tab 4 with microom. An argument that is not a View fails
 * the cast.
 */
package app.main.tabs

import android.view.View
import app.stats.StatsReporter
import os.social.android.main.activity.MainActivity

class MainFriendMicroomTab(
    val activity: MainActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val view = arg as View

        when (mode) {
            0 -> {
                activity.selectTab(0)
                StatsReporter.reportEvent("app_bottom_click", mapOf(Pair("button_name", "friend")))
            }
            else -> {
                activity.selectTab(4)
                StatsReporter.reportEvent("app_bottom_click", mapOf(Pair("button_name", "microom")))
            }
        }
    }
}
