/*
 * Handles a tap on send. It reports the click, checks the input through the activity and shows a
 * loading dialog. It then gathers the picked media from the adapter and hands them with the
 * trimmed text to the view model's publish. When there is nothing to send, it empties the grid and
 * closes the screen.
 */
package os.social.android.moments.publish

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.utils.ToastUtils
import os.social.android.utils.ResourceUtils
import os.social.android.widget.xpop.LoadingDialog
import app.stats.StatsReporter

class SendClickListener(
    val activity: MomentsPublishActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // page_name is added only when the stats lookup finds a name for this screen.
        val params = mutableMapOf("button_name" to "send_dynamic")
        val pageName = StatsReporter.pageNameFor("MomentsPublishActivity")
        if (pageName != null) {
            params["page_name"] = pageName
        }
        StatsReporter.reportEvent("app_buttonclick", params)
        // The click is reported before this check, so rejected taps are counted too.
        if (!activity.updateSubmitButton()) {
            ToastUtils.show(ResourceUtils.getString2(R.string.dynamic_not_null))
            return
        }

        val adapter = activity.adapter ?: return
        // A publish already in progress makes a repeat tap return here, before a second loading
        // dialog is shown.
        if (activity.viewModel.isPublishing) return
        activity.loadingDialog = LoadingDialog.show(activity.activity)

        // Only picks of type 0 and 1 are sent, in grid order; the picker tile is dropped.
        val items = ArrayList<MomentsMediaPublishItemBean>()
        adapter.items.forEach { item->
            when(item.localType) {
                0, 1 -> {
                    items.add(item)
                }
            }
        }

        val model = activity.viewModel
        val text = activity.binding.etInput.text.toString().trim()
        // With blank trimmed text and no picks, the grid is emptied, the flag is reset, the dialog
        // is dismissed and the screen finishes, all inside the view model's scope.
        if (text.isBlank() && items.isEmpty()) {
            model.viewModelScope.launch {
                activity.adapter?.addMediaItems(ArrayList(), true)
                model.isPublishing = false
                activity.loadingDialog.dismiss()
                activity.finish()
            }
            return
        }
        // Set before launching, so a tap that arrives while publish runs stops at the check above.
        model.isPublishing = true
        model.viewModelScope.launch {
            model.publish(items, text)
        }
    }

}
