/*
 * Routes callbacks from several listener interfaces to one target object. An integer mode chooses
 * which screen class the target is and what the callback does. Each callback casts target to the
 * type it expects, so a target that doesn't match its mode throws ClassCastException when that
 * callback fires. onConfirm, onSelect and onItemClick branch on mode. onLoadMore, onSuccess and
 * onMentionInput ignore mode and use a single fixed target type.
 */
package app.nordara

import android.net.Uri
import android.view.View
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener
import com.os.third_lib.adapter.listener.OnItemClickListener
import app.host.PageActionCallback
import os.social.widget.refresh.listener.OnLoadMoreListener
import app.chat3.TranslationLanguageListener
import os.social.widget.refresh.api.RefreshLayout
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
import os.social.android.family.view.FamilyChatView
import os.social.android.family.view.MentionEditText
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.fragment.RelationsFragment
import os.social.android.request.data.cylara.RoomMicModeInfo
import androidx.media3.exoplayer.analytics.b_2
import androidx.media3.exoplayer.analytics.c_2
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class DispatchListener(val target: Any, val mode: Int) :
    OnItemClickListener,
    OnConfirmListener,
    OnSelectListener,
    OnSuccessListener<Any?>,
    MentionEditText.OnMentionInputListener,
    OnLoadMoreListener {

    /**
     * Mode 2 picks the female option on registration. Mode 3 clears the chat's messages. Every
     * other mode finishes the video call screen.
     */
    override fun onConfirm() {
        when (mode) {
            2 -> {
                with(target as MineInfoRegisterActivity) {
                    binding.maleBg.isSelected = false
                    binding.tvMale.isSelected = false
                    binding.femaleContainer.isSelected = true
                    // Gender and default age are set before updateSubmitState, so the refreshed
                    // submit state sees the new values.
                    gender = 2
                    defaultAge = 19
                    updateSubmitState()
                }
            }
            3 -> with(target as ChatSettingActivity) {
                viewModel.clearSessionMessage()
                ToastUtils.show(getString(R.string.im_all_clear))
                // The fixed result code goes back to whoever started this activity. The activity
                // isn't finished here.
                setResult(80000000)
            }
            else -> (target as VideoLineActivity).finish()
        }
    }

    /**
     * Mode 4 handles a profile menu choice. Every other mode treats the target as
     * AudioLineActivity and reacts only to the report entry.
     */
    override fun onSelect(position: Int, text: String) {
        when (mode) {
            4 -> (target as ProfileActivity).apply {
                // The choice is matched by its displayed text against localized strings, so
                // position is unused and unmatched text does nothing. For example, picking the
                // follow entry calls follow(userId) with an empty callback.
                when (text) {
                    // The uid is appended after "&", so reportUserProfileUrl must already contain
                    // a query string.
                    getString(R.string.report_button) ->
                        BrowserActivity.BrowserLauncher.openDefault(
                            this,
                            H5Urls.reportUserProfileUrl + "&to-uid=" + accountInfo?.userId
                        )
                    getString(R.string.friends_cancel_follow_btn) -> getViewModelOrNull()?.cancelFollow(userId)
                    getString(R.string.friends_follow_btn) -> getViewModelOrNull()?.follow(userId) {}
                    getString(R.string.my_add_unblacklis) -> getViewModelOrNull()?.cancelBan(userId)
                    // Blacklisting first shows a confirmation dialog. ban runs only from that
                    // dialog's confirm action.
                    getString(R.string.my_add_blacklist_confirm) ->
                        showCommonDialog(
                            this, getString(R.string.prompt),
                            getString(R.string.my_add_blacklist_message),
                            { getViewModelOrNull()?.ban(userId) },
                            getString(R.string.my_add_blacklist_confirm),
                            cancelText = getString(R.string.my_add_blacklist_cancel)
                        )
                }
            }
            else -> (target as AudioLineActivity).apply {
                if (text.equals(getString(R.string.report_button))) {
                    // Here Uri.Builder adds to-uid itself, encoding the value and choosing "?" or
                    // "&".
                    val url = Uri.parse(H5Urls.reportVoiceCallUrl).buildUpon()
                        .appendQueryParameter(
                            "to-uid",
                            userInfo.userId
                        )
                        .build().toString()
                    BrowserActivity.BrowserLauncher.openDefault(this, url)
                }
            }
        }
    }

    /**
     * Mode 0 handles a tap in the mic-mode dialog. Every other mode handles a tap in the country
     * list.
     */
    override fun onItemClick(helper: CommonAdapterHelper<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                val bottomDialog = target as CylaRaChangeMicModeDialog
                // position indexes the adapter's data directly, so it must fall inside that list.
                val newModel = bottomDialog.adapter.data[position] as RoomMicModeInfo
                val adapter = bottomDialog.adapter
                // With nothing selected yet, the previous mode is taken to be type 1.
                val sourceModel = adapter.selectedMode ?: RoomMicModeInfo(1)
                adapter.selectedMode = newModel
                adapter.notifyDataSetChanged()
                // Selection is updated and redrawn before this check. Tapping the current mode
                // therefore just re-highlights it and opens no dialog.
                if (newModel.type == sourceModel.type) return
                // The confirm action receives the new mode, and the cancel action receives the
                // previous one.
                showCommonDialog(
                    bottomDialog.context,
                    bottomDialog.context.getString(R.string.are_you_sure_to_switch_the_number_of_microphone_positions),
                    bottomDialog.context.getString(R.string.if_multiple_people_switch_to_fewer_microphone_slots),
                    b_2(16, bottomDialog, newModel),
                    bottomDialog.context.getString(R.string.confirm),
                    cancel = c_2(0, bottomDialog, sourceModel),
                )
            }
            else -> {
                val bottomDialog = target as CountrySelectionDialog
                // The tapped entry's calling code is reported, or an empty string if the entry is
                // null. With no listener set, nothing is reported, but the dialog still closes.
                bottomDialog.letterChangeListener?.onSelect(
                    position,
                    (helper.data[position] as CallingCode?)?.callingCode.orEmpty()
                )
                bottomDialog.dismiss()
            }
        }
    }

    override fun onLoadMore(it: RefreshLayout) {
        (target as RelationsFragment).run {
            // Requests relation data from the fragment's current offset. viewModel must already be
            // set, or the !! throws.
            viewModel!!.loadRelationData(relationType, offset)
        }
    }

    /**
     * Passes the task result through unchanged, null included.
     */
    override fun onSuccess(result: Any?) {
        (target as TranslationLanguageListener).invoke(result)
    }

    /** A single "@" typed in the family chat's input opens the member picker. */
    override fun onMentionInput() {
        (target as FamilyChatView).showMentionDialog()
    }

}
