/*
 * Routes UI and network callbacks for many screens through one function type. The constructor
 * pairs a target object with a mode number, and invoke casts both the argument and the target to
 * the types that mode expects. Modes 0 to 21 each handle one case, such as the country picker, SMS
 * failure, family views, relations paging, push popups and video line views. Any other mode resets
 * a VoiceSignatureRecordView. A target or argument of the wrong type throws ClassCastException, so
 * each instance needs the pair its mode expects.
 */
package app.login2

import android.content.Intent
import android.content.res.Resources
import android.view.View
import app.country.CallingCodeComparator
import app.family2.TranslateResultCallback
import app.host.PageActionCallback
import app.stats.StatsReporter
import ui.util2.setVisibleIf
import ui.util2.showView
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.dialog.CountrySelectionDialog
import os.social.android.account.activity.dialog.TripartiteLoginDialog
import os.social.android.chat.deep_chat.DeepChatRewardSecondDialog
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityPhoneLoginBinding
import os.social.android.databinding.ActivityVideoLineBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.family.activity.FamilyCreateCoinsListener
import os.social.android.family.view.FamilyChatItemNewUserView
import os.social.android.family.view.FamilyMemberManageItemView
import os.social.android.family.view.FamilyMentionDialog
import os.social.android.family.view.FamilyProfileDialog
import os.social.android.family.view.FamilyRoleDescDialog
import os.social.android.family.view.FamilySettingDialog
import os.social.android.family.view.FamilyTransferItemView
import os.social.android.fcm.FCMPayload
import os.social.android.fcm.view.ChatMessagePopupView
import os.social.android.line.view.CallEndedPopView
import os.social.android.line.view.VideoLineFloatView
import os.social.android.main.activity.MainActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileActivity.ProfileLauncher
import os.social.android.profile.adapter.MineInfoImageAdapter
import os.social.android.profile.fragment.RelationsFragment
import os.social.android.profile.weight.MultipleChoiceOptionPopupView
import os.social.android.profile.weight.MultipleChoiceOptionPopupView.InnerAdapter
import os.social.android.profile.weight.ProfileBaseView
import os.social.android.profile.weight.SproBottomPopupView
import os.social.android.profile.weight.VoiceSignatureRecordView
import os.social.android.request.data.translate.TranslateResult
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.RelationsList
import os.social.android.request.error.ApiException
import os.social.android.utils.JsonUtils
import os.social.android.utils.ToastUtils
import app.profile.model.RelationItem
import os.android.lib.pop.core.PopupInfo
import os.social.android.ext.ApiState

/**
 * Both fields are fixed at construction, so one instance always runs the same branch on the same
 * target.
 */
class UiActionHandler(
  val target: Any,
  val mode: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        val it = p1 as View
        // Mode 0 opens the country code picker over a PhoneLoginActivity and reports the click.
        val activity = target as PhoneLoginActivity
        activity.run {
          val adapter = CountrySelectionDialog(this).apply {
            // If countryCodes is null, !! throws here; otherwise the list is sorted with
            // CallingCodeComparator before the dialog gets it.
            callingCodes = countryCodes!!.sortedWith(CallingCodeComparator())
            // Letter index changes go to PageActionCallback mode 2, with the activity as its
            // target.
            letterChangeListener = PageActionCallback(this@run, 2)

          }
          adapter.popupInfo = PopupInfo().apply {
            dismissOnBackPressed = true
            dismissOnTouchOutside = true
            autoDismiss = true
            hasShadowBg = true
            atView = null
            popupPosition = null
            hasStatusBar = true
            hasStatusBarShadow = false
            hasNavigationBar = true
            isClickThrough = false
            isTouchThrough = false
            isDestroyOnDismiss = false
            shadowBgColor = 0
            animationDuration = -1
            moveUpToKeyboard = false
            enableDrag = false
            requestFocus = true
            // Height is 80% of the system display height; for example, a 2000-pixel screen gives a
            // 1600-pixel popup.
            popupHeight = (Resources.getSystem().displayMetrics.heightPixels * .8f).toInt()
          }
          adapter.show()
          StatsReporter.reportEvent(
            "app_buttonclick", mutableMapOf(
              "button_name" to "country_code"
            ).apply {
              // page_name is added only when a page name exists for PhoneLoginActivity, so the
              // event can be sent without it.
              StatsReporter.pageNameFor("PhoneLoginActivity")?.let {
                put("page_name", it)
              }
            }
          )
        }
      }
      1 -> {
        // Mode 1 is the SMS request's failure path: it toasts the message, re-enables the send
        // button and sets its viewState to 1 so the user can retry.
        val error = p1 as Throwable
        val binding = target as ActivityPhoneLoginBinding
        binding.run {
          ToastUtils.show(error.message)
          btnSendSms.isEnabled = true
          btnSendSms.viewState = 1
          StatsReporter.reportEvent(
            "login_result", mutableMapOf<String, Any?>(
              "relog_type" to "Phone",
              "process" to "request_sms_code",
              "result_code" to "2"
            ).apply {
              (error as? APException)?.let {
                // error_code and message are added only for APException; other throwables report
                // just result code 2.
                put("error_code", it.error)
                put("message", it.errorItem.errorDescription)
              }
            }
          )
        }
      }
      2 -> {
        val it = p1 as View
        val view = target as FamilyChatItemNewUserView
        view.run {
          // If the profile or its user id is null nothing happens; otherwise the id goes to the
          // link listener.
          profile?.profile?.userId?.let {
            listener?.onLinkClick(it)
          }
        }
      }
      3 -> {
        val it = p1 as View
        val view = target as FamilyMemberManageItemView
        view.run {
          // Leaves run without calling the avatar listener when the item has no data; mode 8 uses
          // the same guard with transferItem.
          val data = data ?: return@run
          onAvatarClickListener?.invoke(data)
        }
      }
      4 -> {
        val it = p1 as View
        val dialog = target as FamilyMentionDialog
        dialog.run {
          dismiss()
        }
      }
      5 -> {
        val it = p1 as View
        val dialog = target as FamilyProfileDialog
        dialog.run {
          ProfileLauncher.launchWithSource(context, userId, "")
        }
      }
      6 -> {
        val it = p1 as View
        val dialog = target as FamilyRoleDescDialog
        dialog.run {
          dismiss()
        }
      }
      7 -> {
        val it = p1 as View
        val dialog = target as FamilySettingDialog
        dialog.run {
          // config is an optional function, so a null value makes the click do nothing.
          config?.invoke()
        }
      }
      8 -> {
        val it = p1 as View
        val view = target as FamilyTransferItemView
        view.run {
          val data = transferItem ?: return@run
          onAvatarClickListener?.invoke(data)
        }
      }
      9 -> {
        val it = p1 as View
        val adapter = target as MineInfoImageAdapter
        adapter.run {
          if (adapter.previewListener == null) return@run
          previewListener?.invoke()
        }
      }
      10 -> {
        val account = p1 as AccountInfo
        val dialog = target as TripartiteLoginDialog
        dialog.run {
          // Same target and flags as LoginResultCallback mode 0, but started with
          // context.startActivity instead of a result launcher.
          val intent = Intent(context, MainActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          context.startActivity(intent)
          StatsReporter.reportEvent(
            "user_login",
            mapOf("method_login" to "google")
          )
        }
      }
      11 -> {
        val response = p1 as TranslateResult
        val callback = target as TranslateResultCallback
        callback.invoke(response)
      }
      12 -> {
        val error = p1 as ApiException
        val listener = target as FamilyCreateCoinsListener
        // Any ApiException becomes the value 0.0 for the listener; the exception itself is not
        // passed on.
        listener.invoke(0.0)
      }
      13 -> {
        val it = p1 as View
        val dialog = target as DeepChatRewardSecondDialog
        dialog.run {
          dismiss()
        }
      }
      14 -> {
        // The page may be null. In that case offset stays unchanged and no empty view is set.
        val it = p1 as RelationsList?
        val fragment = target as RelationsFragment
        fragment.run {
          // An offset of 0 marks the first page: the list is replaced, and load-more is enabled
          // only if the page has items. Later pages append items, or turn load-more off when
          // empty.
          if (offset == 0L) {
            memberAdapter.setList(it?.list?.map{ userInfo->
              RelationItem(userInfo).apply { type = this@run.relationType }}
            )
            dataBinding.refreshLayout.setEnableLoadMore(it?.list?.isNotEmpty()?:false)
          } else {
            if (it?.list?.isNotEmpty() == true) {
              memberAdapter.addData(it.list.map { userInfo ->
                RelationItem(userInfo).apply { type = this@run.relationType }
                }
              )
            } else {
              dataBinding.refreshLayout.setEnableLoadMore(false)
            }
          }
          if (it != null) {
            // Stores the page index as offset, so a later call that gets a non-zero index takes
            // the append path.
            offset = it.index
          }
          // The empty view is set for any page with an empty list, including a later page. A
          // missing context skips it.
          if (it?.list?.isEmpty() == true) {
            context?.let { ctx ->
              val emptyView = EmptyListView(ctx).apply {
                setEmptyImage(R.drawable.empty_ic_list)
                setEmptyText(getString(R.string.landing_non))
              }
              memberAdapter.setEmptyView(emptyView)
            }
          }
        }
      }
      15 -> {
        val it = p1 as View
        val popupView = target as ChatMessagePopupView
        popupView.run {
          // Mode 15 parses the payload JSON from the push message data and jumps to its jumpUri
          // when one exists.
          val payload = JsonUtils.fromJson(
            message.data["payload"],
            FCMPayload::class.java
          )
          val uri = payload?.jumpUri
          if (uri != null) {
            DispatchCenter.jumpToUri(context, uri, null,"2")
          }
          val trackId = message.data["track_id"]
          if (trackId != null) {
            StatsReporter.reportEvent(
              "push_click", mutableMapOf(
                "push_id" to trackId,
                "push_channel" to "firebase"
              )
            )
          }
        }
      }
      16 -> {
        val it = p1 as View
        val dialog = target as CallEndedPopView
        dialog.run {
          dismiss()
        }
      }
      17 -> {
        val isLocal = p1 as Boolean
        val activity = target as ActivityVideoLineBinding
        activity.run {
          // The float-window switch follows !isLocal. When the view is not local, the nickname and
          // local card are also shown; when it is local, they are left unchanged.
          switchFloatWindowIV.setVisibleIf(!isLocal)
          if (!isLocal) {
            nicknameTV.showView()
            localCV.showView()
          }
        }
      }
      18 -> {
        val it = p1 as ApiState<*>?
        val view = target as VideoLineFloatView
        view.run {
          // The cancel reason is set to 3 before release, whatever ApiState arrives, including null.
          cancelReason = 3
          release2()
        }
      }
      19 -> {
        val it = p1 as View
        val view = target as MultipleChoiceOptionPopupView
        view.run {
          // Before initialization the popup only closes. Afterwards, the InnerAdapter's selected
          // items go to the callback before dismissal.
          if (!initialized) {
            dismiss()
            return@run
          }
          // The cast throws if contentView's adapter is not an InnerAdapter.
          callback?.invoke((contentView.adapter as InnerAdapter).selectedItems)
          dismiss()
        }
      }
      20 -> {
        val it = p1 as View
        // The target has to be a no-argument function; its return value is dropped.
        val function = target as () -> Any?
        function.invoke()
      }
      21 -> {
        val it = p1 as View
        val view = target as SproBottomPopupView
        view.run {
          handleClick()
        }
      }
      else -> {
        // Any mode outside 0 to 21, including negative values, ends here and resets the voice
        // signature view to its play state.
        val isComplete = p1 as Boolean?
        val view = target as VoiceSignatureRecordView
        view.run {
          binding.mIntroductionTextView.text = context.getString(R.string.my_signature_play)
          binding.mTimeTextView.text = ""
          // Removing pending message 0 before sending a new one means this call leaves only one
          // message 0 queued on mUiHandler.
          mUiHandler.removeMessages(0)
          mUiHandler.sendEmptyMessage(0)
          binding.mStateImageView.setSelected(false)
          mCurrentState = 2
          mReady = true
        }
      }
    }
    return Unit
  }
}
