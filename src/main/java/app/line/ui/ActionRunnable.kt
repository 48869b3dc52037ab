/*
 * Carries an action code and two untyped arguments, so that many small tasks for PK battles, SSE
 * callbacks, statistics reporting, popups and call screens can share one Runnable class. run casts
 * arg1 and arg2 to the types the chosen branch expects. A caller must pass objects of exactly
 * those types, or the branch throws ClassCastException. Codes 0 to 14 each have their own branch,
 * and any other value falls to the video float view branch. The class keeps no state of its own:
 * each branch works only on its arguments and on shared objects such as LineCenter or
 * OSStatistics.
 */
package app.line.ui

import android.app.Activity
import android.content.res.Resources
import android.view.View
import app.net.error.ApiExceptions
import os.social.android.utils.JsonUtils
import app.log.AppLog
import tech.sud.mgp.core.ai.ISudListenerLoadModel
import os.android.lib.pop.core.PopupInfo
import app.util2.SseListener
import app.util2.SseRequest
import io.agora.capture.framework.modules.channels.VideoChannel
import io.agora.capture.framework.modules.consumers.IVideoConsumer
import java.io.IOException
import java.lang.ref.WeakReference
import org.json.JSONObject
import org.libpag.PAGFile
import os.android.statistics.OSStatistics
import os.android.statistics.bean.OSStatisticsEvent
import os.social.android.account.AccountCenter
import os.social.android.cylara.pk.data.CylaRaPkContributorsMessageContent
import os.social.android.cylara.pk.data.CylaRaPkStartMessageContent
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.cylara.view.CylaRaEmojiView
import os.social.android.chat.view.WhatsappGuide
import os.social.android.chat.view.WhatsappGuidePopupView
import os.social.android.databinding.MomentsListActivityBinding
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.AudioLineFloatView
import os.social.android.line.view.SopFaceWainingView
import os.social.android.line.view.VideoLineFloatView
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.on_main.MomentsCommonListFragment
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import tech.sud.logger.LogUtils
import unnamed.MiscActionCallback

/** Runs one of several small actions, chosen by [action], on its two arguments. */
internal class ActionRunnable(
    @JvmField val action: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Runnable {
    override fun run() {
        when (action) {
            // Forwards a PK start message to the feature, tagged with the source "im".
            0 -> {
                val content = arg2 as CylaRaPkStartMessageContent
                (arg1 as CylaRaPkFeature).handlePkEvent("im", imContent = content)
            }
            1 -> {
                val feature = arg1 as CylaRaPkFeature
                val updateTime = feature.pkState.pkContributorsUpdateTime
                val content = arg2 as CylaRaPkContributorsMessageContent
                // Stale contributor lists are dropped. With a stored update time of 1000, a
                // message stamped 900 is ignored, while one stamped 1000 or later is applied and
                // its stamp becomes the stored time. A team type that matches neither red nor blue
                // changes no list but still advances the stored time.
                if (updateTime <= content.timestamp) {
                    val teamType = content.teamType
                    val redTeam = CylaRaPkTeam.RED_TEAM
                    val redTeamType = redTeam.team
                    val state = feature.pkState
                    if (teamType == redTeamType) {
                        state.redContributors = content.contributors
                    } else if (teamType == CylaRaPkTeam.BLUE_TEAM.team) {
                        state.blueContributors = content.contributors
                    }
                    // The state is updated in any case, but lists are pushed to the adapters only
                    // when the PK view exists, and only for the team that changed.
                    val pkView = feature.pkView
                    if (pkView != null) {
                        val viewTeamType = content.teamType
                        if (viewTeamType == redTeam.team) {
                            val list = pkView.matchRedContributors(state.redContributors)
                            pkView.redAdapter.setList(list)
                        } else if (viewTeamType == CylaRaPkTeam.BLUE_TEAM.team) {
                            val list = pkView.matchBlueContributors(state.blueContributors)
                            pkView.blueAdapter.setList(list)
                        }
                    }
                    state.pkContributorsUpdateTime = content.timestamp
                }
            }
            2 -> {
                // With a null callback the error is dropped. Otherwise the IOException is mapped
                // to an API error code and reported as a failure, along with its text.
                val callback = arg1 as ISudListenerLoadModel?
                if (callback != null) {
                    val error = arg2 as IOException
                    callback.onFailure(ApiExceptions.toApiException(error).code, "request error:$error")
                }
            }
            3 -> {
                val data = arg2 as String
                val request = arg1 as SseRequest
                // The listener is held weakly, so a listener that has already been collected
                // receives nothing.
                val listener = (request.listenerRef as WeakReference<*>).get() as SseListener?
                if (listener != null) {
                    // Wraps the raw SSE line in a success envelope carrying the request's id and
                    // event. If any put or cast fails, the error is only logged, and the partly
                    // filled object is still sent.
                    val json = JSONObject()
                    try {
                        json.put("ret_code", 0)
                        json.put("ret_msg", "success")
                        json.put("request_id", request.requestId as String)
                        json.put("event", request.event as String)
                        json.put("data", data)
                    } catch (e: Exception) {
                        LogUtils.file("SudAiManager", LogUtils.getErrorInfo(e))
                    }
                    listener.onSseLine(json.toString())
                }
            }
            4 -> {
                // Scrolls the moments list back to its top. A missing binding or view is skipped,
                // and any thrown error is printed rather than passed on.
                val activity = arg2 as MomentsListActivity
                runCatching {
                    (activity.bindingOrNull as MomentsListActivityBinding?)?.recyclerView?.smoothScrollToPosition(0)
                }.exceptionOrNull()?.printStackTrace()
            }
            5 -> {
                // Starts loading the PAG file named by arg1 in the background; the listener in
                // arg2 receives the result.
                PAGFile.LoadAsync(arg1 as String, arg2 as PAGFile.LoadListener)
            }
            6 -> {
                val strategy = arg1 as OSStatistics.Strategy
                val events = arg2 as List<*>
                // IMMEDIATELY logs the events as JSON and reports them at once. If the reporter is
                // not initialized yet, the same events go back through dispatch with LAZY, so they
                // are stored rather than lost.
                when (strategy) {
                    OSStatistics.Strategy.IMMEDIATELY -> {
                        val json = app.util4.JsonUtils.gson.toJson(events)
                        AppLog.info("OSStatistics", "Strategy-IMMEDIATELY:\n$json")
                        try {
                            @Suppress("UNCHECKED_CAST") OSStatistics.reporter.reportEvents(events as List<OSStatisticsEvent>, OSStatistics.ReportCallback(events))
                        } catch (e: UninitializedPropertyAccessException) {
                            AppLog.error("OSStatistics", e.stackTraceToString())
                            OSStatistics.dispatch(events, OSStatistics.Strategy.LAZY)
                        }
                    }
                    OSStatistics.Strategy.LAZY -> {
                        try {
                            // LAZY stores the events through the DAO and logs them only after the
                            // insert succeeds. Any failure, including a null DAO, adds a task
                            // built from the same events to pendingTasks.
                            @Suppress("UNCHECKED_CAST") OSStatistics.eventDao!!.insertEvents(events as List<OSStatisticsEvent>)
                            val json = app.util4.JsonUtils.gson.toJson(events)
                            AppLog.info("OSStatistics", "Strategy-LAZY:\n$json")
                        } catch (e: Throwable) {
                            OSStatistics.pendingTasks.add(Runnable { MiscActionCallback(events, 11)() })
                        }
                    }
                }
            }
            7 -> {
                // The same scroll to the top as code 4, but for the moments fragment's list.
                val fragment = arg2 as MomentsCommonListFragment
                runCatching {
                    fragment.dataBindingOrNull?.recyclerView?.smoothScrollToPosition(0)
                }.exceptionOrNull()?.printStackTrace()
            }
            8 -> {
                val emojiView = arg1 as CylaRaEmojiView
                // Clears and hides the finished view and restores full alpha. Then it tells the
                // second view its animation ended.
                emojiView.setImageDrawable(null)
                emojiView.visibility = View.GONE
                emojiView.alpha = 1.0f
                val nextView = arg2 as CylaRaEmojiView
                nextView.onAnimatingChanged(true)
            }
            9 -> {
                val activity = arg1 as Activity
                val guide = arg2 as WhatsappGuide
                // Only one guide popup can exist at a time: while WhatsappGuidePopupView.instance
                // is set, the request is ignored. A new popup is stored there before it is shown.
                if (WhatsappGuidePopupView.instance == null) {
                    val popup = WhatsappGuidePopupView(activity)
                    WhatsappGuidePopupView.instance = popup
                    popup.whatsappGuide = guide
                    // Sets up a full-screen popup whose width and height, and their maxima, come
                    // from the system display metrics. It closes on back press or on a touch
                    // outside.
                    val config = PopupInfo()
                    config.dismissOnBackPressed = true
                    config.dismissOnTouchOutside = true
                    config.autoDismiss = true
                    config.hasShadowBg = true
                    config.atView = null
                    config.requestFocus = true
                    config.popupCallback = null
                    config.enableDrag = true
                    config.hasStatusBarShadow = false
                    config.moveUpToKeyboard = true
                    config.hasStatusBar = true
                    config.isClickThrough = false
                    config.isTouchThrough = false
                    config.isDestroyOnDismiss = false
                    config.offsetX = 0
                    config.animationDuration = -1
                    config.requestFocus = true
                    config.maxWidth = Resources.getSystem().displayMetrics.widthPixels
                    config.maxHeight = Resources.getSystem().displayMetrics.heightPixels
                    config.popupWidth = Resources.getSystem().displayMetrics.widthPixels
                    config.popupHeight = Resources.getSystem().displayMetrics.heightPixels
                    popup.popupInfo = config
                    popup.show()
                }
            }
            10 -> {
                VideoChannel.g(arg1 as VideoChannel, arg2 as IVideoConsumer)
            }
            11 -> {
                val activity = arg1 as AudioLineActivity
                val binding = activity.binding
                val peerInfo = activity.userInfo
                // The gift broadcast pairs the activity's peer with the signed-in user, who is
                // built from AccountCenter's id, avatar and nickname.
                val selfInfo = UserInfo(
                    userId = AccountCenter.userId,
                    avatar = AccountCenter.avatarUrl,
                    nickname = AccountCenter.nickname
                )
                val gift = arg2 as GiftInfo
                val broadcast = BaseBroadcastBean.GiftBroadcast(peerInfo, selfInfo, gift)
                binding.giftBroadcastPV.addBroadcast(broadcast)
            }
            12 -> {
                val activity = arg1 as VideoLineActivity
                val info = activity.callInfo
                val callInfo = arg2 as CallInfo
                // Copies the new token and uid into the activity's call info. The call card is
                // replaced only when the new card's minDuration is above zero.
                info.token = callInfo.token
                activity.callInfo.uid = callInfo.uid
                if (callInfo.callCard.minDuration > 0) {
                    // keep the elapsed duration when the call card is replaced
                    val millisDuration = activity.callInfo.callCard.millisDuration
                    // With 30000 ms elapsed on the old card, the new card ends up with
                    // millisDuration 30000 rather than its own value.
                    activity.callInfo.callCard = callInfo.callCard
                    activity.callInfo.callCard.millisDuration = millisDuration
                }
                // The screen receives the merged call info whether or not it is finishing.
                activity.updateCallInfo(activity.callInfo)
                // No channel is joined once the screen is finishing.
                if (!activity.isFinishing) {
                    LineCenter.joinChannel(callInfo)
                }
            }
            13 -> {
                val floatView = arg1 as AudioLineFloatView
                val callInfo = arg2 as CallInfo
                // Only the balance countdown and the payer flag are copied. The float view's own
                // call info, not the new one, then becomes LineCenter's current call.
                floatView.callInfo.insufficientBalanceCountDown = callInfo.insufficientBalanceCountDown
                floatView.callInfo.isPayer = callInfo.isPayer
                LineCenter.currentCall = floatView.callInfo
            }
            14 -> {
                // Only a message of type 0 hides the warning view; other types leave it as it is.
                if ((arg1 as CallRechargeWaitMessage).type == 0) {
                    (arg2 as SopFaceWainingView).visibility = View.GONE
                }
            }
            else -> {
                // Every code outside 0 to 14 lands here. Token and uid are merged into the float
                // view's call info, which becomes the current call. The channel is joined only
                // once the float view has been created.
                val floatView = arg1 as VideoLineFloatView
                val callInfo = arg2 as CallInfo
                floatView.callInfo.token = callInfo.token
                floatView.callInfo.uid = callInfo.uid
                LineCenter.currentCall = floatView.callInfo
                if (floatView.created) {
                    LineCenter.joinChannel(callInfo)
                }
            }
        }
    }
}
