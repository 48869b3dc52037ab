/*
 * Routes clicks from many screens through one View.OnClickListener: the integer type picks a
 * branch, and the target is cast to the class that branch expects. Codes 0 to 27 have their own
 * branches, and every other code falls through to the VideoLineActivity branch. The casts run only
 * when a click arrives, so a target that does not match its code throws ClassCastException at
 * click time, not at construction. Most branches dismiss a popup or dialog. Others start
 * activities, fire confirm or cancel callbacks, report a stats event, restart an animation or
 * toggle a flag.
 */
package app.ui.listeners

import android.animation.AnimatorSet
import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import gift.combo.ComboAnimListener
import app.log.AppLog
import app.stats.StatsReporter
import app.support.ActivityResultHelper
import os.social.android.account.activity.LoginActivity
import os.social.android.account.view.LoginAccountRecordPopupView
import os.social.android.account.view.LoginLastAccountFailedPopupView
import os.social.android.account.view.LoginLastAccountPopupView
import os.social.android.cylara.activity.CylaRaMyCustomEventActivity
import os.social.android.cylara.fragment.CylaRaCustomEventDialog
import os.social.android.cylara.view.CylaRaGameInvalidPopupView
import os.social.android.browser.BrowserFragment
import os.android.lib.pop.core.BasePopupView
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityLoginBinding
import os.social.android.family.view.FamilyAnnouncementDialog
import os.social.android.family.view.FamilyChatView
import os.social.android.family.view.FamilyDisbandDialog
import os.social.android.family.view.FamilyKickedOutDialog
import os.social.android.family.view.FamilyNewUserWelcomeDialog
import os.social.android.family.view.FamilyTransferDialog
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.line.activity.VideoLineActivity
import os.social.android.main.fragment.CustomEventRoomFragment
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.activity.VoiceRecordActivity
import os.social.android.setting.activity.SettingAboutActivity
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.task.combo_gift.GiftContinueSendView
import os.social.android.utils.ToastUtils
import com.youth.banner.adapter.BannerAdapter
import os.social.android.widget.xpop.BottomListPopupView
import os.social.android.widget.xpop.CommonDialogView
import os.social.android.widget.xpop.DoubleCheckDialogView
import os.social.android.widget.xpop.NotificationPermDialog
import os.social.android.widget.xpop.PromptDialogView
import os.social.android.widget.xpop.RealPersonAuthenticationDialog

/**
 * 按 type 分发点击事件到 target
 */
class ClickDispatcher(val target: Any, val type: Int) :
    View.OnClickListener {

    /**
     * Binds a banner adapter to code 17, so the caller does not pass a type.
     */
    constructor(adapter: BannerAdapter<*, *>, holder: RecyclerView.ViewHolder) : this(adapter, 17)

    /**
     * Runs the branch for type on every click. The clicked view is used only where a Context or
     * the view itself must be passed on (codes 5, 12 and 24).
     */
    override fun onClick(view: View) {

        when (type) {

            0 -> (target as LoginAccountRecordPopupView).dismiss()

            1 -> (target as LoginLastAccountFailedPopupView).dismiss()

            2 -> (target as LoginLastAccountPopupView).dismiss()

            3 -> (target as BasePopupView).dismiss()

            4 -> {
                val activity = target as SettingAboutActivity
                // 连续点击 8 次显示版本信息
                if (++activity.clickCount >= 8) {
                    // Resetting to zero makes the toast come back on every eighth click: clicks 1
                    // to 7 only count, the eighth reaches 8 and shows it, and the sixteenth shows
                    // it again.
                    activity.clickCount = 0
                    ToastUtils.show(activity.packageName + "_1.18.100\nhttps://api.server.example/")
                }
            }

            5 -> {
                // The custom event screen opens only once the fragment has a view model; with a
                // null one the click does nothing.
                if ((target as CustomEventRoomFragment).viewModel != null) {
                    val context = view.context
                    val intent = Intent(context, CylaRaMyCustomEventActivity::class.java)
                    // The from extra tells the opened screen that it was reached from the custom
                    // event room list.
                    intent.putExtra("from", "custom_event_room_list")
                    context.startActivity(intent)
                }
            }

            6 -> {
                val dialogView = target as CommonDialogView
                // The confirm callback runs before dismissal, while the dialog is still showing,
                // and it is called without a null check, unlike onCancel in code 9.
                dialogView.onConfirm.onConfirm()
                dialogView.dismiss()
            }

            7 -> {
                val dialogView = target as DoubleCheckDialogView
                dialogView.onConfirm.onConfirm()
                dialogView.dismiss()
            }

            8 -> (target as NotificationPermDialog).dismiss()

            9 -> {
                val dialogView = target as PromptDialogView
                // The cancel callback is optional, but the dialog is dismissed either way.
                dialogView.onCancel?.onCancel()
                dialogView.dismiss()
            }

            10 -> {
                val dialog = target as RealPersonAuthenticationDialog
                // Opens identity verification from the dialog's context before dismissing the
                // dialog.
                SettingIdentityActivity.Launcher.start(dialog.context)
                dialog.dismiss()
            }

            11 -> {
                val sendView = target as GiftContinueSendView
                // Resets the combo progress first, then replaces any current pop animation so two
                // sets are not held at once.
                sendView.listener?.resetProgress()
                val animator = sendView.animHolder
                if (animator != null) {
                    // An existing set is cancelled, stripped of its listeners and cleared from the
                    // holder before a new set is built.
                    val oldSet = animator.animator
                    if (oldSet != null) {
                        oldSet.cancel()
                        animator.animator?.removeAllListeners()
                        animator.animator = null
                    }
                    val set = AnimatorSet()
                    // If building the pop animation throws, the error is logged and the set is
                    // never stored on the holder, yet start still runs on it below.
                    try {
                        set.playSequentially(animator.createPopAnimator(animator.target))
                        animator.animator = set
                        set.addListener(ComboAnimListener())
                    } catch (e: Exception) {
                        val message = "Animation sequence creation failed: " + e.message
                        AppLog.error("tag_gift_combo", "onError message = $message")
                    }
                    set.start()
                }
            }

            12 -> {
                val dialog = target as CylaRaCustomEventDialog
                // Event creation is delegated to the dialog's view model, with this dialog given
                // as the source.
                dialog.viewModel.onCreateEventClick(view.context, "custom_event_dialog")
            }

            // Disbanding goes straight to the view model; this branch asks for no confirmation.
            13 -> (target as FamilySettingViewModel).disbandFamily()

            14 -> {
                val activity = target as MomentsListActivity
                val intent = Intent(activity, MomentsPublishActivity::class.java)
                intent.putExtra("from", "MomentsListActivity")
                // After the publish screen opens, a button-click event is reported. page_name is
                // added only when a page name is known for this activity.
                activity.startActivity(intent)
                val map = mutableMapOf("button_name" to "go_send_dynamic")
                val pageName = StatsReporter.pageNameFor("MomentsListActivity")
                if (pageName != null) {
                    map["page_name"] = pageName
                }
                StatsReporter.reportEvent("app_buttonclick", map)
            }

            15 -> (target as BottomListPopupView).dismiss()

            16 -> (target as CylaRaGameInvalidPopupView).dismiss()

            17 -> target as BannerAdapter<*, *>

            18 -> {
                // A missing binding or a missing input field skips hiding the keyboard.
                val editText = (target as MomentsPublishActivity).binding?.etInput
                if (editText != null) {
                    ViewCompat.getWindowInsetsController(editText)?.hide(WindowInsetsCompat.Type.ime())
                }
            }

            19 -> (target as BrowserFragment).goBack()

            20 -> {
                val activity: BaseActivity<*, *> = target as ProfileEditActivity
                // Voice recording is launched through the activity's result launcher with an empty
                // callback, so its result is not acted on here.
                activity.activityResultLauncher.launch(
                    Intent(activity, VoiceRecordActivity::class.java)
                ) {}
            }

            21 -> {
                val agreementView = (target as ActivityLoginBinding).ivAgreement
                // Flips the agreement checkbox and mirrors its new state into the shared flag on
                // LoginActivity.
                agreementView.isSelected = !agreementView.isSelected
                LoginActivity.agreementChecked = agreementView.isSelected
            }

            22 -> (target as FamilyAnnouncementDialog).dismiss()

            // Nothing happens when the chat has no host config or no dismiss callback.
            23 -> (target as FamilyChatView).hostInfo?.onDismiss?.invoke()

            // Passes the clicked view to the confirm listener. This branch does not dismiss the
            // dialog, and a null listener makes the click do nothing.
            24 -> (target as FamilyDisbandDialog).confirmListener?.onClick(view)

            25 -> {
                val dialog = target as FamilyKickedOutDialog
                // Dismisses the dialog before calling the optional popup helper.
                dialog.dismiss()
                dialog.popupHelper?.invoke()
            }

            26 -> (target as FamilyNewUserWelcomeDialog).dismiss()

            27 -> (target as FamilyTransferDialog).dismiss()

            else -> {
                // Any code outside 0 to 27 lands here: it flips isDefaultCodeFlag and passes the
                // new value to beautyApi.enable.
                with(target as VideoLineActivity) {
                    isDefaultCodeFlag = !isDefaultCodeFlag
                    beautyApi.enable(isDefaultCodeFlag)
                }
            }
        }
    }

}
