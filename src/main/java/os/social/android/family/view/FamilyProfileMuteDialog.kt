/*
 * Shows a bottom popup listing the mute options from FamilyConfigManager's family config and
 * colors each row by its duration. Picking a row hands its FamilyMuteConfigResponse to click and
 * then dismisses the popup; the cancel button only dismisses. userId and sourceTag are copied into
 * the activity-scoped FamilyProfileViewModel when the popup is created, so they must be set
 * beforehand.
 */
package os.social.android.family.view

import com.os.third_lib.adapter.listener.OnItemClickListener
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.logging.Logger
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.FamilyDialogProfileMuteBinding
import os.social.android.family.data.FamilyMuteConfigResponse
import os.social.android.family.domain.FamilyConfigManager
import os.social.android.family.viewmodel.FamilyProfileViewModel
import os.social.android.utils.ColorHelper
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class FamilyProfileMuteDialog(context: Context) : BottomPopupView(context) {

    var userId: String = ""
    /** Called with the picked mute option; the dialog then closes. */
    var click: ((FamilyMuteConfigResponse) -> Unit)? = null
    var sourceTag: String = ""

    companion object {
        const val initialValue = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.family_dialog_profile_mute
    }

    override fun onCreate() {
        val binding = FamilyDialogProfileMuteBinding.bind(popupImplView)
        binding.root.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
        // Throws ClassCastException if the context is not an AppCompatActivity.
        val viewModel = ViewModelProvider(context as AppCompatActivity).get(
            FamilyProfileViewModel::class.java
        )
        viewModel.familyId = sourceTag
        viewModel.userId = userId

        binding.muteList.layoutManager = LinearLayoutManager(binding.muteList.context, LinearLayoutManager.VERTICAL, false)
        // Items are typed Any? and cast in convert, so an item that is not a
        // FamilyMuteConfigResponse throws ClassCastException there.
        binding.muteList.adapter = object : CommonAdapterHelper<Any?, BaseViewHolder>(R.layout.family_item_profile_mute, null) {
            override fun convert(holder: BaseViewHolder, item: Any?) {
                val muteConfig = item as FamilyMuteConfigResponse
                holder.setText(R.id.contentTv, muteConfig.msg)
                // A duration of -1 gets the red text color, and every other duration gets the gray
                // one.
                if (muteConfig.duration == -1L) {
                    holder.setTextColor(R.id.contentTv, ColorHelper.getColor(R.color.Red600))
                } else {
                    holder.setTextColor(R.id.contentTv, ColorHelper.getColor(R.color.Gray990))
                }
            }
        }.apply {
            Logger.log("mute config:${FamilyConfigManager.familyConfig?.punishMuteConfig}")
            setList(FamilyConfigManager.familyConfig?.punishMuteConfig)
            // getOrNull and the safe cast mean an out-of-range position or an item of another type
            // skips the callback, but the dismiss below still runs.
            onItemClickListener = OnItemClickListener { adapter, _, position ->
                (adapter.data.getOrNull(position) as? FamilyMuteConfigResponse)?.let { click?.invoke(it) }
                this@FamilyProfileMuteDialog.dismiss()
            }
        }

        // Cancel closes the popup without calling click.
        binding.cancelTv.setThrottledClickListener { dismiss() }
    }
}
