package app.nordara

import android.net.Uri
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import app.host.PageActionCallback
import os.social.widget.refresh.listener.OnRefreshListener
import app.source.SourceInfo
import app.statusbar.StatusBarHolder
import app.chat3.TranslationLanguageListener
import os.social.widget.refresh.api.RefreshLayout
import app.viewfactory.ViewFactory
import app.webbridge.H5Urls
import com.google.android.gms.tasks.OnSuccessListener
import com.os.third_lib.adapter.base.CommonAdapterHelper
import os.social.android.R
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.activity.data.CallingCode
import os.social.android.account.activity.dialog.CountrySelectionDialog
import os.social.android.cylara.view.CylaRaChangeMicModeDialog
import os.social.android.browser.BrowserActivity
import os.social.android.chat.activity.ChatSettingActivity
import os.social.android.family.view.MentionEditText
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.fragment.RelationsFragment
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.utils.DialogUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * One listener for many callbacks. target is cast to a different type depending on the callback
 * and mode, so a mismatched pairing throws ClassCastException.
 */
class DispatchListener(private val target: Any, val mode: Int) :
    OnItemChildClickListener,
    OnApplyWindowInsetsListener,
    OnConfirmListener,
    OnSelectListener,
    ViewFactory.Listener,
    OnSuccessListener<Any?>,
    MentionEditText.OnMentionInputListener,
    OnRefreshListener {

    override fun runAction() {
        // Mode 2 targets MineInfoRegisterActivity and mode 3 targets ChatSettingActivity. Any
        // other mode finishes a VideoLineActivity.
        when (mode) {
            2 -> {
                with(target as MineInfoRegisterActivity) {
                    // Both other gender options are cleared first, so exactly one stays selected.
                    binding.woman.isSelected = false
                    binding.man.isSelected = false
                    binding.otherGender.isSelected = true
                    // gender and defaultAge are set before updateSubmitState, so it sees the new
                    // values.
                    gender = 2
                    defaultAge = 19
                    updateSubmitState()
                }
            }
            3 -> with(target as ChatSettingActivity) {
                viewModel.clearAllMessages()
                ToastUtils.show(getString(R.string.im_all_clear))
                // Result code 80000000 is set after clearing; the activity is not finished here.
                setResult(80000000)
            }
            else -> (target as VideoLineActivity).finish()
        }
    }

    override fun onTextSelected(position: Int, text: String) {
        // Mode 4 targets ProfileActivity. Any other mode targets AudioLineActivity and handles
        // only the report entry.
        when (mode) {
            4 -> (target as ProfileActivity).apply {
                // Entries are matched by localized text, so these strings must differ within a
                // locale. Unmatched text does nothing.
                when {
                    text.equals(getString(R.string.report_button)) ->
                        BrowserActivity.launcher.openDefault(
                            this,
                            H5Urls.reportUserProfileUrl + "&to-uid=" + accountInfo?.userId
                        )
                    text.equals(getString(R.string.friends_cancel_follow_btn)) ->
                        viewModelOrNull?.cancelFollow(userId)
                    text.equals(getString(R.string.friends_follow_btn)) ->
                        viewModelOrNull?.follow(userId) {}
                    text.equals(getString(R.string.my_add_unblacklis)) ->
                        viewModelOrNull?.cancelBan(userId)
                    // Blacklisting goes through a confirmation dialog instead of acting directly.
                    text.equals(getString(R.string.my_add_blacklist_confirm)) ->
                        DialogUtils.showCommonDialog(
                            activity, getString(R.string.prompt),
                            getString(R.string.my_add_blacklist_message),
                            PageActionCallback(this, 1),
                            getString(R.string.my_add_blacklist_confirm),
                            cancelText = getString(R.string.my_add_blacklist_cancel)
                        )
                }
            }
            else -> (target as AudioLineActivity).apply {
                if (text.equals(getString(R.string.report_button))) {
                    // appendQueryParameter encodes userId, unlike the plain concatenation in the
                    // profile report URL.
                    val url = Uri.parse(H5Urls.reportVoiceCallUrl).buildUpon()
                        .appendQueryParameter(
                            "to-uid",
                            userInfo.userId
                        )
                        .build().toString()
                    BrowserActivity.launcher.openDefault(this, url)
                }
            }
        }
    }

    override fun onItemClick(helper: CommonAdapterHelper<*, *>, view: View, position: Int) {
        // Mode 0 handles the mic-mode dialog; any other mode handles country selection.
        when (mode) {
            0 -> {
                val bottomDialog = target as CylaRaChangeMicModeDialog
                val newModel = bottomDialog.adapter.data[position]
                val adapter = bottomDialog.adapter
                // With no prior selection, type 1 is treated as the current mode.
                val sourceModel = adapter.selectedMode ?: RoomMicModeInfo(1)
                // The selection moves at once for feedback. Picking the same type returns before
                // any dialog is shown.
                adapter.selectedMode = newModel
                adapter.notifyDataSetChanged()
                if (newModel.type == sourceModel.type) return
                // Cancelling restores sourceModel. Only the non-cancel action calls
                // changeRoomMicMode.
                DialogUtils.showCommonDialog(
                    bottomDialog.context,
                    bottomDialog.context.getString(R.string.are_you_sure_to_switch_the_number_of_microphone_positions),
                    bottomDialog.context.getString(R.string.if_multiple_people_switch_to_fewer_microphone_slots),
                    { bottomDialog.changeRoomMicMode(newModel.type) },
                    bottomDialog.context.getString(R.string.confirm),
                    cancelAction = {
                        bottomDialog.adapter.selectedMode = sourceModel
                        bottomDialog.adapter.notifyDataSetChanged()
                    },
                    confirmBut = ResourceUtils.getDrawable(R.drawable.btn_primary_bg_12)
                )
            }
            else -> {
                val bottomDialog = target as CountrySelectionDialog
                // The item may be null or lack a code, so the callback can receive a null calling
                // code.
                bottomDialog.callback.callback(
                    position,
                    (helper.data[position] as CallingCode?)?.callingCode
                )
                // Dismissed only after the callback, so the choice is delivered first.
                bottomDialog.dismiss()
            }
        }
    }

    override fun onRefresh(it: RefreshLayout) {
        (target as RelationsFragment).run {
            // Reloads using the fragment's current relationType and offset.
            viewModel.loadRelationData(relationType, offset)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarHeight = insets.stableInsetTop
        val viewHolder = target as StatusBarHolder
        val fxBase = viewHolder.fxBase
        // Only a changed height is logged and stored, so repeated inset passes write nothing.
        if (fxBase.statusBarHeight != statusBarHeight) {
            fxBase.fxLog.log("System--StatusBar---old-(${fxBase.statusBarHeight}),new-($statusBarHeight))")
            fxBase.statusBarHeight = statusBarHeight
        }
        // Returned unchanged, so the insets are not consumed here.
        return insets
    }

    /**
     * Forwards the result, which may be null, to the listener target.
     */
    override fun onSuccess(result: Any?) {
        (target as TranslationLanguageListener).invoke(result)
    }

    /**
     * source is ignored; the target itself serves as the factory.
     */
    override fun asFactory(source: SourceInfo): ViewFactory = target as ViewFactory.Builder

}
