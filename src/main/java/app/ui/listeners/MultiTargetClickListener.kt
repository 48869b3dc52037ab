/*
 * Dispatches a click to a target object by an integer action code, casting the target to the type
 * each branch expects. Depending on the code, the branch dismisses the target, fires its
 * callbacks, opens a screen or changes its state. Branches cover login, chat, event, permission,
 * family, moments and profile screens. Each reads or mutates state owned by the target, such as
 * view bindings, view models, handlers or the shared media player. The secondary constructor fixes
 * the code to the moments media-pick action, and any code without its own branch confirms and
 * dismisses a FamilyTransferDialog.
 */
package app.ui.listeners

import os.social.android.utils.hideKeyboardFromView
import android.content.Intent
import android.view.View
import androidx.media3.exoplayer.analytics.b_2
import app.profile.ProfileEditHandler
import app.log.AppLog
import app.stats.StatsReporter
import os.social.android.R
import os.social.android.account.activity.LoginActivity
import os.social.android.account.view.LoginAccountRecordPopupView
import os.social.android.cylara.activity.CylaRaMyCustomEventActivity
import os.social.android.cylara.view.CylaRaChatRecyclerView
import os.social.android.chat.view.ChatView
import os.social.android.databinding.ActivityLoginBinding
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.activity.FamilyTransferActivity
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.family.gift.ui.FamilyGiftReceiverItemView
import os.social.android.family.view.FamilyAnnouncementDialog
import os.social.android.family.view.FamilyChatRecyclerView
import os.social.android.family.view.FamilyMentionItemView
import os.social.android.family.view.FamilyTransferDialog
import os.social.android.giftknapsack.view.FirstMatchDialog
import os.social.android.main.fragment.CustomEventRoomFragment
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.moments.publish.MomentsPhotoSelectHolder
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.moments.utils.ImagePickerViewModel
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.rtc.CylaRaCenter
import os.social.android.rtc.LineCenter
import os.social.android.utils.MediaManager
import os.social.android.utils.ToastUtils
import os.social.android.utils.permission.RequestPermissionFragment
import os.social.android.widget.xpop.CommonDialogView
import os.social.android.widget.xpop.DoubleCheckDialogView
import os.social.android.widget.xpop.NotificationPermDialog
import os.social.android.widget.xpop.PromptDialogView
import os.social.android.widget.xpop.SingleButtonDialogView

class MultiTargetClickListener(val target: Any, val action: Int): View.OnClickListener {

    /**
     * Builds a listener for a photo-select holder that is always bound to the media-pick action
     * code.
     */
    constructor(holder: MomentsPhotoSelectHolder, bean: MomentsMediaPublishItemBean) : this(holder, ACTION_MOMENTS_MATERIAL_CLICK)

    override fun onClick(view: View) {
        when (action) {
            ACTION_DISMISS_LOGIN_RECORD_POPUPVIEW -> {
                (target as LoginAccountRecordPopupView).dismiss()
            }
            ACTION_CLOSE_CALLBACK -> {
                (target as ChatView).closeCallback?.invoke()
            }
            ACTION_SHOW_CREATE_EVENT -> {
                (target as CylaRaMyCustomEventActivity)
                // A null view model skips the call, and a null fromSource is sent as an empty
                // string.
                target.getViewModelOrNull()?.onCreateEventClick(view.getContext(), target.fromSource ?: "")
            }
            ACTION_SHOW_CREATE_EVENT_MAIN_FGT -> {
                (target as CustomEventRoomFragment).viewModelOrNull?.onCreateEventClick(view.getContext(), "custom_event_room_list")
            }
            ACTION_DISPATCH_CALLBACK_RETRY -> {
                val dialogView = target as CommonDialogView
                // onClose is unpacked only when it is set. Its owner must be a
                // RequestPermissionFragment and its value a list of strings, which is passed to
                // the fragment's callback with false. The dialog is dismissed either way.
                val onClose = dialogView.onClose
                if (onClose != null) {
                    val dispatcher = onClose as b_2
                    val callback = (dispatcher.owner as RequestPermissionFragment).callback
                    callback?.dispatchResult(dispatcher.value as ArrayList<String>, false)
                }
                dialogView.dismiss()
            }
            ACTION_DISMISS_DOUBLE_CHECK_DIALOG -> {
                (target as DoubleCheckDialogView).dismiss()
            }
            ACTION_GO_SETTINGS -> {
                (target as NotificationPermDialog).onJump()
                target.dismiss()
            }
            CLOSE_PROMPT -> {
                (target as PromptDialogView).onConfirm.onConfirm()
                target.dismiss()
            }
            ACTION_CLOSE_INSTANCE -> {
                (target as SingleButtonDialogView).onConfirm.onConfirm()
                target.dismiss()
            }
            ACTION_HIDE_INPUT -> {
                val recyclerView = target as CylaRaChatRecyclerView
                // runCatching catches any exception thrown while hiding the keyboard, so a failure
                // makes the click do nothing instead of crashing.
                Result.runCatching { recyclerView.hideKeyboardFromView() }
            }
            ACTION_SHOW_FAMILY_TRANSFER -> {
                // The bare cast smart-casts target for the next line, so the transfer screen is
                // started from the settings activity itself.
                target as FamilySettingActivity
                target.startActivity(Intent(target, FamilyTransferActivity::class.java))
            }
            ACTION_CLOSE_GIFT -> {
                (target as FirstMatchDialog).dismiss()
            }
            ACTION_MOMENTS_MATERIAL_CLICK -> {
                // A holder with no activity ends the click with nothing done, and the stats event
                // is not sent either.
                val activity = (target as MomentsPhotoSelectHolder).activity ?: return
                val adapter = activity.adapter
                // At most 9 media items are allowed. With 4 items, remainingCount is 9 - 4 = 5 and
                // the picker asks for up to 5 images. With a null adapter, the null count differs
                // from 9 and is read as 0, so it asks for 9. A count above 9 gives a negative
                // remainder, and no picker opens.
                if (adapter?.countMediaItems() != 9) {
                    // at most 9 media items can be attached
                    val remainingCount = 9 - (activity.adapter?.countMediaItems() ?: 0)
                    AppLog.debug("ImagePickerManager", "Pick button clicked, remainingCount=$remainingCount")

                    if (remainingCount > 0) {
                        activity.imagePickerViewModel.startPicking(remainingCount, ImagePickerViewModel.MediaType.IMAGE)
                    }
                }
                // The click is reported as app_buttonclick whether or not the picker opened, and
                // page_name is added only when the reporter maps the activity name.
                val params = mutableMapOf("button_name" to "add_photo")
                val pageName = StatsReporter.pageNameFor("MomentsPublishActivity")
                if (pageName != null) {
                    params["page_name"] = pageName
                }
                StatsReporter.reportEvent("app_buttonclick", params)
            }
            ACTION_ADD_VIDEO -> {
                (target as MomentsPublishActivity).imagePickerViewModel.startPicking(1, ImagePickerViewModel.MediaType.VIDEO)
            }
            SET_CHECKED -> {
                val user = target as FamilyGiftReceiverItemView
                // Only checking, not unchecking, consults the interceptor; when it returns true
                // the click is consumed and the state stays as it was.
                if (!user.checked) {
                    if (user.checkInterceptor?.invoke() == true) {
                        return
                    }
                }

                // The current user, blocked users and deleted accounts never toggle. A null
                // userInfo passes all three tests because each one compares against true, so it
                // does toggle.
                if (user.userInfo?.isCurrentUser != true && user.userInfo?.isBlock != true && user.userInfo?.isAccountDeleted != true) {
                    user.checked = !user.checked
                    user.setCheckBoxChecked(user.checked)

                    // The listener is told the new state only after the checkbox view already
                    // shows it.
                    user.onCheckedChangeListener?.invoke(user.checked)
                }
            }
            CLICK_VOICE_PLAY -> {
                val accountInfo = (target as ProfileEditActivity).accountInfo
                val signVoice = accountInfo?.signVoice
                // Without a signature voice the tap does nothing, and the icon is left untouched.
                if (signVoice == null) {
                    return
                }
                // The selected state of the icon is the playing flag, flipped before acting: a tap
                // while it is selected stops playback, and a tap while it is clear tries to start.
                val isPlaying = target.binding.voiceStatusIv.isSelected
                target.binding.voiceStatusIv.isSelected = !isPlaying
                if (isPlaying) {
                    val accountInfo1 = target.accountInfo
                    val sec = accountInfo1?.signVoice?.sec ?: 0
                    target.showVoiceDuration(sec)
                    target.binding.voiceLottie.cancelAnimation()
                    MediaManager.stopAndRewind()
                } else {
                    // Playback is refused during a video call, a voice call or while in a voice
                    // room, checked in that order. Each refusal shows a toast and clears the flag
                    // flipped above, so the icon reads idle again.
                    val isVideoCall = LineCenter.isVideoCall
                    if (isVideoCall) {
                        val text: String = target.getString(R.string.video_call_in_progress_temporarily_unable_to_use_this_function)
                        ToastUtils.show(text)
                        target.binding.voiceStatusIv.isSelected = false
                        return
                    }
                    val isAudioCall = LineCenter.isAudioCall
                    if (isAudioCall) {
                        val text2: String = target.getString(R.string.we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily)
                        ToastUtils.show(text2)
                        target.binding.voiceStatusIv.isSelected = false
                        return
                    }
                    if (CylaRaCenter.isInRoomCenter()) {
                        val text3: String = target.getString(R.string.we_are_currently_in_the_voice_room_and_cannot_use_this_feature_temporarily)
                        ToastUtils.show(text3)
                        target.binding.voiceStatusIv.isSelected = false
                        return
                    }
                    val accountInfo2 = target.accountInfo
                    val sec2 = accountInfo2?.signVoice?.sec ?: 0
                    target.showVoiceDuration(sec2)
                    // Playback resumes only when the player holds a partly played clip. For
                    // example, duration 10000 and position 4000 resumes, while position 0 or
                    // position equal to the duration starts the clip fresh.
                    val duration = MediaManager.getDuration()

                    val playbackHandler = target.playbackHandler
                    // resume a paused playback instead of starting over
                    if (duration > 0 && MediaManager.getCurrentPosition() > 0 && MediaManager.getCurrentPosition() < MediaManager.getDuration()) {
                        // Resuming sends message 0 at once, while a fresh start clears any pending
                        // message and waits 1000 ms.
                        playbackHandler.sendEmptyMessage(0)
                        target.binding.voiceLottie.playAnimation()
                        MediaManager.resume()
                        return
                    }
                    playbackHandler.removeMessages(0)
                    playbackHandler.sendEmptyMessageDelayed(0, 1000L)
                    target.binding.voiceLottie.playAnimation()
                    // A null url is passed as an empty string, and player results go to a
                    // ProfileEditHandler built for this activity with code 4.
                    val url = target.accountInfo?.signVoice?.url
                    val handler = ProfileEditHandler(target, 4)
                    MediaManager.playUrl(url ?: "") { handler(it) }
                }
            }
            CHECKED -> {
                val checkBox = (target as ActivityLoginBinding).ivAgreement
                // The agreement box's selected state is the checked flag, mirrored into the
                // statically held LoginActivity.agreementChecked.
                checkBox.isSelected = !checkBox.isSelected

                LoginActivity.agreementChecked = checkBox.isSelected
            }
            DISMISS -> {
                (target as FamilyAnnouncementDialog).dismiss()
            }
            HIDE_INPUT -> {
                (target as FamilyChatRecyclerView).hideKeyboardFromView()
            }
            CHECK_USER_AVAILABLE -> {
                target as FamilyMentionItemView
                val user = (target.item?.data as? FamilyUserInfo)

                // Clicks on the current user, or on a user for whom
                // FamilyUserManager.checkUserAvailable returns true, are ignored; otherwise a
                // non-null item goes to the click listener.
                if (user?.isCurrentUser == true || FamilyUserManager.checkUserAvailable(user)) {
                    return
                }
                target.item?.let {
                    target.onItemClickListener?.invoke(it)
                }
            }
            else -> {
                (target as FamilyTransferDialog).callback?.onConfirm()
                target.dismiss()
            }
        }
    }

    /**
     * These are the action codes matched above, and each must be paired with a target of the type
     * its branch casts to.
     */
    companion object {
        private const val ACTION_DISMISS_LOGIN_RECORD_POPUPVIEW = 0
        private const val ACTION_CLOSE_CALLBACK = 1
        private const val ACTION_SHOW_CREATE_EVENT = 2
        private const val ACTION_SHOW_CREATE_EVENT_MAIN_FGT = 3
        private const val ACTION_DISPATCH_CALLBACK_RETRY = 4
        private const val ACTION_DISMISS_DOUBLE_CHECK_DIALOG = 5
        private const val ACTION_GO_SETTINGS = 6
        private const val CLOSE_PROMPT = 7
        private const val ACTION_CLOSE_INSTANCE = 8
        private const val ACTION_HIDE_INPUT = 9
        private const val ACTION_SHOW_FAMILY_TRANSFER = 10
        private const val ACTION_CLOSE_GIFT = 11
        private const val ACTION_MOMENTS_MATERIAL_CLICK = 12
        private const val ACTION_ADD_VIDEO = 13
        private const val SET_CHECKED = 14
        private const val CLICK_VOICE_PLAY = 15
        private const val CHECKED = 16
        private const val DISMISS = 17
        private const val HIDE_INPUT = 18
        private const val CHECK_USER_AVAILABLE = 19
    }
}
