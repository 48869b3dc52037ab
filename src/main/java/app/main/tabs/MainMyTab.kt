/*
 * Bottom-bar click handler: mode 0 selects tab 1 without logging, while any other mode selects tab
 * 3 and logs app_bottom_click with button_name my. An argument that is not a View fails the cast.
 */
package app.main.tabs

import android.view.View
import app.stats.StatsReporter
import os.social.android.main.activity.MainActivity

class MainMyTab(
    val activity: MainActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val view = arg as View

        when (mode) {
            0 -> {
                activity.selectTab(1)
            }
            else -> {
                // index 3 = "My" tab
                activity.selectTab(3)
                StatsReporter.reportEvent(
                    "app_bottom_click",
                    mapOf(Pair("button_name", "my"))
                )
            }
        }
    }
}
