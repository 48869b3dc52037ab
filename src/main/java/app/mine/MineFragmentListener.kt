/*
 * Function object whose kind picks one of the mine screen's actions. It returns Unit after each
 * action so it fits an (Any?) -> Any slot.
 */
package app.mine

import os.social.android.browser.BrowserActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.main.fragment.MineFragment
import os.social.android.profile.activity.RelationsActivity
import app.webbridge.H5Urls
import app.stats.StatsReporter

class MineFragmentListener(
    val fragment: MineFragment,
    val kind: Int,
) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        // kind 0 passes an ApiState on to MineFragmentBannerHandler, kind 1 opens the feedback page, and
        // any other kind opens the follow list.
        when (kind) {
            // Each value that dispatchState yields goes to a fresh MineFragmentBannerHandler of
            // kind 0.
            0 -> dispatchState(o as ApiState<Any?>, { MineFragmentBannerHandler(fragment, 0)(it) })
            1 -> BrowserActivity.BrowserLauncher.openDefault(fragment.context, H5Urls.feedbackUrl)
            else -> fragment.context?.let {
                RelationsActivity.RelationsLauncher.launch(it, 1)
                val eventParam = mutableMapOf<String, Any?>("button_name" to "my_follow_button")
                // page_name is added only when pageNameFor returns a name; button_name is always
                // sent.
                StatsReporter.pageNameFor("MineFragment")?.let { name ->
                    eventParam["page_name"] = name
                }
                StatsReporter.reportEvent(
                    "app_buttonclick",
                    eventParam
                )
            }
        }
        // The interface's return type is Any, so Unit is returned explicitly.
        return kotlin.Unit
    }
}
