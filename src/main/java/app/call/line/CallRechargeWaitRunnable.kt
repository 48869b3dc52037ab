/*
 * Applies one recharge-wait message to the call screen on the UI thread. It first checks that the
 * activity is alive and that the message belongs to the current channel, then records whether the
 * local user pays. For type 0 it covers the container with a mask view and either opens the
 * recharge popup for the payer or binds the wait text for the other side. For type 1 it removes
 * the mask and shows a success toast that depends on the payer flag. Any exception is logged
 * rather than thrown.
 */
package app.call.line

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.chat3.ChatFreeCardAction
import app.log.AppLog
import actions.FamilyDialogAction
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.CallRechargeWaitBinder
import os.social.android.line.view.CallRechargeWaitMaskView
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import ui.util2.hideSafely
import ui.util2.showView

class CallRechargeWaitRunnable(
    val state: CallRechargeWaitHandler,
    val activity: BaseActivity<*, *>,
    val callInfo: CallInfo,
    val message: CallRechargeWaitMessage,
    val onShown: (Any?) -> Any?,
    val container: FrameLayout,
    val scene: Int,
    val userInfo: UserInfo,
    val onPayerAction: () -> Any?,
    val onDismissAction: () -> Any?
) : Runnable {
    override fun run() {
        // runCatching is inline, so the early returns below leave run directly, and any exception
        // ends in the logging branch instead of propagating.
        runCatching {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // An empty current channel skips this check. Otherwise a message for another channel
            // is logged and ignored, e.g. current channel A with message channel B.
            if (callInfo.channel.isNotEmpty() && message.channelName != callInfo.channel) {
                AppLog.error(
                    "tag_call",
                    "showFullScreenRechargeWait channel error -> channel1:${callInfo.channel},channel2:${message.channelName}"
                )
                return
            }
            // Recomputed on every accepted message, so a later message can change the payer flag,
            // including for other type values.
            state.isPayer = message.payUserId == AccountCenter.userId
            if (message.type == 0) {
                // onShown receives true when a wait starts and false when it ends.
                onShown.invoke(true)
                state.isWaiting = true
                container.showView()
                val maskView = CallRechargeWaitMaskView(activity)
                // The -1 values are MATCH_PARENT, so the mask fills the container. Each type 0
                // message adds another mask; nothing here removes earlier ones before adding.
                container.addView(
                    maskView,
                    ViewGroup.LayoutParams(-1, -1)
                )
                maskView.bindAvatar(scene, userInfo)
                AppLog.debug(
                    "tag_call",
                    "showFullScreenRechargeWait isPayer: ${state.isPayer},channel1:${callInfo.channel},channel2:${message.channelName}"
                )
                if (state.isPayer) {
                    // Only the payer gets the popup. Scene 2 selects the video charge scene, and
                    // any other value selects audio.
                    RechargePopupView.Companion.checkShow(
                        activity,
                        activity.lifecycleScope,
                        if (scene == 2) ChargeSceneEnum.SCENE_VIDEO_RECHARGE_WAIT else ChargeSceneEnum.SCENE_AUDIO_RECHARGE_WAIT,
                        isShowRetention = true,
                        callbacks = { ChatFreeCardAction(state, activity, 1, onDismissAction).invoke() as Boolean },
                        callRechargeWaitBinder = CallRechargeWaitBinder(state, message) { onPayerAction() },
                        familyDialogAction = { FamilyDialogAction(5, state, activity).invoke() }
                    )
                } else {
                    // The non-paying side shows the wait text bound to the message, with
                    // onPayerAction as its callback.
                    maskView.binding.waitTextView.setData(message) { onPayerAction() }
                }
            } else if (message.type == 1) {
                onShown.invoke(false)
                state.isWaiting = false
                container.hideSafely()
                // Clears every mask added by earlier type 0 messages, not only the latest one.
                container.removeAllViews()
                if (state.isPayer) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.video_recharge_sucess2))
                } else {
                    ToastUtils.show(ResourceUtils.getString2(R.string.video_recharge_other_sucess2))
                }
            }
        }.onFailure {
            AppLog.errorWithThrowable("tag_call", "call recharge wait error ", it)
        }
    }
}
