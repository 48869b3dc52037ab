/*
 * Runs one of several unrelated UI, messaging and call-state actions, chosen by an integer task
 * id, on two untyped captured values. Each branch casts first and second to the types it expects,
 * so a caller must pair each id with matching argument types or run() fails with
 * ClassCastException. Any id without its own branch, such as 1 or 2, falls to the incoming-call
 * branch at the end. Some branches write shared state: LineCenter.currentCall and
 * ConnectionManager.pendingActions.
 */
package app.line.ui

import android.app.Activity
import android.app.job.JobParameters
import android.content.res.Resources
import android.os.Bundle
import androidx.core.text.HtmlCompat
import app.cylara.callback.CylaRaAction
import app.symelio.ErrorCallback
import app.call.line.AudioLineFloatCallback
import app.net.error.ApiExceptions
import os.social.android.utils.JsonUtils
import app.log.AppLog
import os.android.lib.pop.core.PopupInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import io.agora.capture.framework.modules.channels.VideoChannel
import io.agora.capture.framework.modules.processors.IPreprocessor
import java.io.IOException
import os.android.connection.ConnectionManager
import os.android.connection.OSConnectionQueue
import os.android.connection.OSConnectionService
import os.android.lib.pop.core.BasePopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.pk.data.CylaRaPkValueContent
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.databinding.ActivityAudioLineBinding
import os.social.android.fcm.view.CalledInAppPopView
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.im.FemaleLevelChatUpPopup
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.VideoLineFloatView
import os.social.android.moments.on_profile.MomentsStatusFragment
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.user.FemaleLevelChatUp
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ToastUtils

/**
 * Runs one of several deferred actions, selected by [taskId], on the two captured values.
 */
class DispatchRunnable(
    val taskId: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        // Branches are independent; each reads only its own two arguments plus the global
        // singletons it names.
        when (taskId) {
            0 -> {
                val feature = first as CylaRaPkFeature
                val pkValueUpdateTime = feature.pkState.pkValueUpdateTime
                val info = second as CylaRaPkValueContent
                // Ignore updates older than the last applied one; team values only grow
                if (pkValueUpdateTime <= info.timestamp) {
                    val state = feature.pkState
                    // A value is taken only when it is positive and strictly above the stored one:
                    // stored red 100 ignores 90 and 0, but 120 sets it to 120 and redraws the bar.
                    if (info.redTeamValue > 0L && info.redTeamValue > state.redTeamValue) {
                        state.redTeamValue = info.redTeamValue
                        val pkView = feature.pkView
                        // With no view attached, state still advances; a later redraw passes both
                        // stored values, so nothing is lost.
                        if (pkView != null) {
                            pkView.binding.progressContainer
                                .updateProgress(state.redTeamValue, state.blueTeamValue)
                        }
                    }
                    if (info.blueTeamValue > 0L && info.blueTeamValue > state.blueTeamValue) {
                        state.blueTeamValue = info.blueTeamValue
                        val pkView = feature.pkView
                        if (pkView != null) {
                            pkView.binding.progressContainer
                                .updateProgress(state.redTeamValue, state.blueTeamValue)
                        }
                    }
                    // The timestamp advances even when neither team value changed, so any older
                    // update arriving later is dropped.
                    state.pkValueUpdateTime = info.timestamp
                }
            }
            3 -> {
                val topic = first as String
                val message = second as String
                val osConn = OSConnectionService.instance
                // The service instance takes priority; a failure there is only logged, and the
                // early return means it is never queued.
                if (osConn != null) {
                    try {
                        osConn.publish2(topic, message, 1, false)
                    } catch (th: Throwable) {
                        AppLog.error("OSConnection", th.stackTraceToString())
                    }
                    return
                }
                try {
                    // A missing binder is turned into an exception so the no-binder case and a
                    // failed publish both take the queueing path below.
                    val serviceBinder = ConnectionManager.serviceBinder ?: throw NullPointerException()
                    serviceBinder.publish(topic, message, 1, false)
                } catch (th2: Throwable) {
                    // Queue the publish for later, unless an identical one is already pending
                    val queueKey = ((topic.hashCode() * 31 + message.hashCode()) * 31 + 1) * 31 + 1237
                    // Duplicates are matched by the integer key alone; topic and message are not
                    // compared directly.
                    var found: OSConnectionQueue? = null
                    for (queue in ConnectionManager.pendingActions) {
                        val queueHash = queue.hash
                        if (queueHash != null && queueHash == queueKey) {
                            found = queue
                            break
                        }
                    }
                    if (found == null) {
                        // The queued lambda rebuilds a CylaRaAction with id 3 and the same topic
                        // and message, to be run when pending actions are drained.
                        ConnectionManager.pendingActions.add(
                            OSConnectionQueue(
                                OSConnectionQueue.Type.NORMAL,
                                { CylaRaAction(3, topic, message)() },
                                queueKey))
                    }
                    return
                }
            }
            4 -> {
                ToastUtils.ToastDisplay.show(first as ToastUtils.ToastType, second as CharSequence)
            }
            5 -> {
                // Unchecked cast: list elements are checked only as Number, and each is truncated
                // by toInt(), so 3.7 reaches the action as 3.
                val nums = first as List<Number>
                val it = nums.iterator()
                while (it.hasNext()) {
                    val num = it.next()
                    // The action is cast inside the loop, so an empty list never touches second.
                    val action = second as (Int) -> Any?
                    action.invoke(num.toInt())
                }
            }
            6 -> {
                val svc = first as JobInfoSchedulerService
                val params = second as JobParameters
                // Passing false tells the JobScheduler the job completed and should not be
                // rescheduled.
                svc.jobFinished(params, false)
            }
            7 -> {
                val popupConfig = PopupInfo()
                // Back press and auto-dismiss close the popup, while touches outside it do not.
                popupConfig.dismissOnBackPressed = true
                popupConfig.autoDismiss = true
                popupConfig.hasShadowBg = true
                popupConfig.atView = null
                popupConfig.moveUpToKeyboard = true
                popupConfig.popupPosition = null
                popupConfig.hasStatusBar = true
                popupConfig.hasStatusBarShadow = false
                popupConfig.hasNavigationBar = true
                popupConfig.enableDrag = true
                popupConfig.isClickThrough = false
                popupConfig.isTouchThrough = false
                // The popup view is kept after dismissal rather than destroyed.
                popupConfig.isDestroyOnDismiss = false
                popupConfig.offsetX = 0
                popupConfig.animationDuration = -1
                popupConfig.requestFocus = true
                popupConfig.dismissOnTouchOutside = false

                // Caps width at the screen width minus 64 dp: a 1080 px screen at a density where
                // 64 dp is 192 px gives 888 px.
                popupConfig.maxWidth = Resources.getSystem().displayMetrics.widthPixels -
                            DisplayUtils.dpToPx(64.0f)
                val popupView: BasePopupView = FemaleLevelChatUpPopup(
                    first as Activity,
                    second as FemaleLevelChatUp)
                popupView.popupInfo = popupConfig
                popupView.show()
            }
            8 -> {
                val profileActivity = first as ProfileActivity
                // If the profile is not loaded yet, nothing is replaced and this run does nothing.
                profileActivity.accountProfile?.let { accountProfile ->
                    val userId = profileActivity.userId
                    val nickname = second as String
                    val momentsFragment = MomentsStatusFragment()
                    val args = Bundle()
                    args.putString("userId", userId)
                    args.putString("nickname", nickname)
                    args.putParcelable("account_profile", accountProfile)
                    momentsFragment.arguments = args
                    val beginTransaction = profileActivity.supportFragmentManager.beginTransaction()
                    beginTransaction.replace(R.id.dynamicStatusContainer, momentsFragment)
                    // Commits synchronously and, unlike commit(), does not throw if the activity
                    // state was already saved.
                    beginTransaction.commitNowAllowingStateLoss()
                }
            }
            9 -> {
                VideoChannel.f(
                    first as VideoChannel,
                    second as IPreprocessor)
            }
            10 -> {
                val activity = first as AudioLineActivity
                val callInfo = second as CallInfo
                // Only the countdown and payer flag are copied into the activity's own call info
                // before it is synced.
                activity.callInfo.insufficientBalanceCountDown = callInfo.insufficientBalanceCountDown
                activity.callInfo.isPayer = callInfo.isPayer
                activity.syncCallInfo(activity.callInfo)

                // The stub is inflated once; later runs skip this and reuse the inflated binding.
                if (!(activity.binding as ActivityAudioLineBinding).insufficientBalanceVS.isInflated) {
                    (activity.binding as ActivityAudioLineBinding).insufficientBalanceVS.viewStub?.inflate()
                    activity.showRechargeReminder()
                }

                val binding = activity.insufficientBinding
                // Visibility 0 is View.VISIBLE, so the reminder is shown again whenever the panel
                // is missing or hidden.
                if (binding == null || binding.root.visibility != 0) {
                    val existingBinding = activity.insufficientBinding
                    if (existingBinding != null) {
                        existingBinding.root.visibility = 0
                    }
                    activity.showRechargeReminder()
                }

                val binding2 = activity.insufficientBinding
                if (binding2?.titleTv != null) {
                    // A payer flag of exactly false selects the wording about the other party;
                    // true or null selects the caller's own wording. The countdown fills the
                    // string's placeholder and the result is parsed as HTML in legacy mode.
                    val formattedStr = HtmlCompat.fromHtml(activity.getString(
                        if (callInfo.isPayer == false) R.string.the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party2
                        else R.string.video_nonmoey0, activity.callInfo.insufficientBalanceCountDown.toString()), 0)
                    val titleTv = binding2.titleTv
                    titleTv!!.text = formattedStr
                }

                val binding3 = activity.insufficientBinding
                if (binding3?.tipsTv != null) {
                    val tipsTv = binding3.tipsTv
                    val resId = if (callInfo.isPayer == false) R.string.the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party1
                    else R.string.video_nonmoey1
                    // The same false-versus-other split as the title picks the tip text.
                    tipsTv!!.setText(resId)
                }

                val binding4 = activity.insufficientBinding
                if (binding4 != null) {
                    val rechargeTv = binding4.rechargeTv
                    if (rechargeTv != null) {
                        // 8 is View.GONE: the recharge button is hidden only when the flag is
                        // exactly false; true or null shows it.
                        val visibility = if (callInfo.isPayer == false) 8 else 0
                        rechargeTv.visibility = visibility
                    }
                }
            }
            11 -> {
                val videoLineActivity = first as VideoLineActivity
                val binding = videoLineActivity.binding
                val senderInfo = videoLineActivity.userInfo

                val localUserId = AccountCenter.userId
                val avatarUrl = AccountCenter.avatarUrl
                val nickname = AccountCenter.nickname
                // Builds a second user from the signed-in account's id, avatar and nickname, to
                // pair with the activity's user in the broadcast.
                val localUser = UserInfo(userId = localUserId, avatar = avatarUrl, nickname = nickname)

                val giftInfo = second as GiftInfo
                val giftBroadcast = BaseBroadcastBean.GiftBroadcast(senderInfo, localUser, giftInfo)

                // The gift broadcast view receives one entry per run; nothing here removes or
                // merges entries.
                binding.giftBroadcastPV.addBroadcast(giftBroadcast)
            }
            12 -> {
                val callback = first as AudioLineFloatCallback
                val rechargeMessage = second as CallRechargeWaitMessage
                // Forwards the recharge wait message unchanged to the captured callback.
                callback.invoke(rechargeMessage)
            }
            13 -> {
                val videoLineFloatView = first as VideoLineFloatView
                val callInfo = second as CallInfo
                val lineCall = videoLineFloatView.callInfo
                // The three reads return the same float view call info, so after both fields are
                // copied that object becomes the global current call.
                lineCall.insufficientBalanceCountDown = callInfo.insufficientBalanceCountDown
                val lineCall2 = videoLineFloatView.callInfo
                lineCall2.isPayer = callInfo.isPayer
                val lineCall3 = videoLineFloatView.callInfo
                LineCenter.currentCall = lineCall3
            }
            else -> {
                // Reached for task ids 1, 2 and anything above 13: shows the in-app incoming-call
                // popup for the caller's user id.
                val callInfo = second as CallInfo
                val userInfo = UserInfo(callInfo.userId)
                val callback = ErrorCallback(12)
                CalledInAppPopView.CallLauncher.show(first as Activity, userInfo, callInfo, 2) { callback(it) }
                // Set after show() is called, so the incoming call becomes the global current call
                // whatever the popup's outcome.
                LineCenter.currentCall = callInfo
            }
        }
    }
}
