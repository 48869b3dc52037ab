package app.line.handlers

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.lifecycleScope
import app.call.RtcCenter
import app.stats.StatsReporter
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.LayoutBasicTopInfoBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.fcm.view.CallRevenueAnimationView
import os.social.android.line.activity.AudioLineActivity
import os.social.android.request.data.line.CallRevenueData
import os.social.android.rtc.LineCenter
import os.social.android.utils.ResourceUtils

class AudioLineRevenueAction(
    val activity: AudioLineActivity,
    val type: Int
) : (Any?) -> Any? {

    /**
     * The type picks the handler: 0 updates revenue, 1 opens recharge, 2 refuses, 3 and 5 dispatch
     * API states, 4 toggles the speaker, and others try recharge or hang up.
     */
    override fun invoke(arg: Any?): Any? {

        when (type) {
            0 -> {
                val binding = activity.bindingOrNull
                activity.basicTopInfoBinding = showCallRevenue(arg as CallRevenueData, binding?.basicTopInfoVS, activity.basicTopInfoBinding, binding?.root)
            }
            1 -> {
                RechargePopupView.checkShow(activity, activity.lifecycleScope, ChargeSceneEnum.SCENE_VOICE_CALLING)
            }
            2 -> {
                val map = mutableMapOf<String, String>()

                val sessionId = activity.sessionId ?: ""
                val callType = "1"

                map["session_id"] = sessionId
                map["type"] = callType

                val calleeId = AccountCenter.userId
                // The current user's id is reported as callee_id.
                map["callee_id"] = calleeId

                // nature is only sent for source 1. It is "1" when the current user is the payer
                // and "2" otherwise.
                if (activity.callInfo.source == 1) {
                    if (activity.callInfo.payer.userId == AccountCenter.userId) {
                        map["nature"] = "1"
                    } else {
                        map["nature"] = "2"
                    }
                }

                StatsReporter.reportEvent("refuse_videochat", map)

                // The call end is reported before the hang-up request is sent.
                activity.reportCallEnd(3)
                activity.viewModel.rejectCall(activity.callInfo, 0)
            }
            3 -> {
                val state = arg as ApiState<*>
                // Type 3 sends the call info to call action type 1, which vibrates and may start
                // the timeout, and the other outcome to state action type 1.
                state.dispatchStateWithDefaults(AudioLineCallAction(activity, 1), AudioLineClickHandler(activity, 1))
            }
            4 -> {
                val channel = activity.callInfo.channel ?: ""

                val scene = 1
                val page = 3

                val data = mutableMapOf<String, Any>()
                data["call_type"] = scene
                data["call_id"] = channel
                data["pagename"] = page
                data["button_name"] = "3"
                StatsReporter.reportEvent("videochat_buttonclick", data)

                // Flip the stored flag and hand the previous value to the engine
                val speakerOff = LineCenter.speakerOff
                LineCenter.speakerOff = !speakerOff
                // For example, if speakerOff was true, the flag becomes false and the speakerphone
                // is enabled.
                RtcCenter.engine?.setEnableSpeakerphone(speakerOff)
                activity.refreshMuteView()
            }
            5 -> {
                val state = arg as ApiState<*>
                // The user info goes to call action type 0, which stores it and refreshes the
                // header.
                state.dispatchStateWithDefaults(AudioLineCallAction(activity, 0))
            }
            else -> {
                // The call is hung up only when checkAndRun returns false.
                if (!activity.rechargeWaitManager.showWaitingRemind(activity) { activity.hangUp() }) {
                    activity.hangUp()
                }
            }
        }
        return Unit
    }
}

/**
 * A call screen's earnings ([data]) in its top info bar: [stub] is inflated and bound once ([bound] keeps the binding
 * between updates, the one returned), and the earnings animate over [root]. The voice and the video call show them alike.
 */
fun showCallRevenue(data: CallRevenueData, stub: ViewStubProxy?, bound: LayoutBasicTopInfoBinding?, root: View?): LayoutBasicTopInfoBinding? {
    var topInfo = bound
    // Revenue data is ignored unless the line is joined. Invalid data hides the three revenue views.
    if (!LineCenter.isJoinChannel) return topInfo
    if (!data.isValidData()) {
        topInfo?.revenueContainer?.visibility = View.GONE
        topInfo?.totalBalanceContainer?.visibility = View.GONE
        topInfo?.totalBalanceText?.visibility = View.GONE
        return topInfo
    }
    if (stub != null) {
        // The stub is inflated once and bound once, so later updates reuse the same binding.
        if (!stub.isInflated) {
            stub.viewStub?.inflate()
        }
        if (stub.isInflated && topInfo == null) {
            topInfo = DataBindingUtil.bind(stub.root)
        }
    }
    // If the screen's binding was absent and nothing was bound earlier, nothing below shows.
    topInfo?.run {
        revenueContainer?.visibility = View.VISIBLE
        revenueMinText?.text = data.totalScore.toString()
        // With no free minutes the text is left as it was and only hidden.
        if (data.freeMin > 0) {
            totalBalanceText?.text = String.format(ResourceUtils.getString2(R.string.video_reward_min_free), data.freeMin)
        }
        totalBalanceText?.visibility = if (data.freeMin > 0) View.VISIBLE else View.GONE
        if (data.income > 0) {
            firstTwoMinText?.text = String.format(ResourceUtils.getString2(R.string.video_reward_min), data.income)
        }
        // Income decides whether both the balance container and the first-minutes text are shown. freeMin only
        // controls totalBalanceText.
        totalBalanceContainer?.visibility = if (data.income > 0) View.VISIBLE else View.GONE
        firstTwoMinText?.visibility = if (data.income > 0) View.VISIBLE else View.GONE
        // The animation is skipped when there is no container. The screen's root must be a ConstraintLayout.
        val container = revenueContainer
        if (container != null && root != null) {
            CallRevenueAnimationView.RevenueAnimator.playRevenueAnimation(data.totalScore, container, root as ConstraintLayout)
        }
    }
    return topInfo
}
