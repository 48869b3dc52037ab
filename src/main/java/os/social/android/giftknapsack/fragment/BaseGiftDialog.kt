/*
 * Base gift panel sheet that reports a gift_panel_exposure event each time it resumes.
 */
package os.social.android.giftknapsack.fragment

import androidx.viewbinding.ViewBinding
import app.util.CommonUtils
import os.social.android.message.fragment.BaseContainerSheetFragment
import app.stats.StatsReporter

abstract class BaseGiftDialog<VB : ViewBinding> : BaseContainerSheetFragment<VB>() {

    /**
     * Final, so subclasses cannot skip the exposure report.
     */
    final override fun onResume() {
        super.onResume()
        context?.let { ctx ->
            runCatching {
                val props = mutableMapOf<String, String?>()
                // page_name is added only when the host class maps to a name; consume_scenario is
                // always set.
                StatsReporter.pageNameFor(ctx::class.java.simpleName)?.let { props["page_name"] = it }
                props["consume_scenario"] = StatsReporter.channelFor(ctx::class.java.simpleName)
                StatsReporter.reportEvent("gift_panel_exposure", props)
            }.exceptionOrNull()?.let {
                // Failures are logged with the dialog type, not thrown, so resume continues.
                CommonUtils.logGlobalError("gift dialog ${getDialogType()} statGiftDialogShow exception: $it", null)
            }
        }
    }

}
