/*
 * Carries an integer code and two untyped values, and when run casts them and performs one UI or
 * event action. The actions include a Lottie reward animation in a chat view, queuing a
 * first-match event, loading a URL, gift, broadcast, lottery and enter-room animations in a room
 * activity, refreshing mic scores, showing a guide overlay and forwarding a PK event. All three
 * values are fixed at construction, so one instance always repeats the same action. Most branches
 * touch views or adapters, so run() belongs on the thread that owns them.
 */
package androidx.media3.common.util

import app.util.CommonUtils
import androidx.collection.arraySetOf
import app.chat.ui.AnimationUpdateHandler
import app.chat.ui.BoldTypeface
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import app.guide.GuideController
import os.android.im.bean.OSIMMessage
import os.android.web.core.OSBrowserView
import os.social.android.R
import os.social.android.account.SettingManager
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaMicScoreMessage
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.cylara.view.CylaRaEnterRoomView
import os.social.android.chat.data.FirstReply
import os.social.android.chat.view.ChatView
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.home.data.FirstMatch
import os.social.android.main.activity.MainActivity
import os.social.android.queue.event.QueueEventManager
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.request.data.cylara.CylaRaLottery
import os.social.android.request.data.cylara.CylaRaPayload
import os.social.android.request.data.cylara.CylaRaUserEnterMessageContent
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.JsonUtils
import os.social.android.widget.LateralItemView
import os.social.layer.guide.GuideLayer
import app.queue.QueueEventBean
import os.social.android.utils.StringUtils

/** Runs one of several deferred actions, chosen by [a], on target [b] with argument [c]. */
public class MessageUiUpdate(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        // Each code in a expects b and c of fixed types. A mismatched pair only throws
        // ClassCastException when run() executes, not when it is built. Any code outside 12..14 and
        // 21..27, including negatives, falls through to else; the library codes are MessageUiUpdateCopy's.
        when (a) {
            // If the stub yields no view, nothing is animated.
            12 -> {
                val chatView = b as ChatView
                val view2 = chatView.binding.replyFirstViewStub.viewStub?.inflate()
                if (view2 != null) {
                    val lottieAnimationView = chatView.requireViewById<LottieAnimationView>(R.id.diamondLottieView)
                    lottieAnimationView.addAnimatorUpdateListener(AnimationUpdateHandler(view2, 0))
                    lottieAnimationView.setFontAssetDelegate(BoldTypeface())
                    val textDelegate = TextDelegate(lottieAnimationView)
                    val firstReply = c as FirstReply
                    val diamond = firstReply.diamond
                    // A diamond of "5" becomes "+5", and "+5" is kept unchanged; the check is
                    // case-sensitive.
                    val str = if (diamond == null || !StringUtils.startsWith(diamond, "+", false)) "+" + firstReply.diamond else firstReply.diamond
                    // TextDelegate replaces text that matches this key exactly as it appears in
                    // the Lottie composition, and redraws the view after each text change.
                    textDelegate.setText("+0.15", str)
                    // The label is null when there is no host or host activity.
                    val mainHostInterface = chatView.host
                    val string = if (mainHostInterface != null) {
                        mainHostInterface.hostActivity?.getString(R.string.obtain)
                    } else {
                        null
                    }
                    textDelegate.setText("OBTAIN", string)
                    // The delegate is attached before playback, so the replaced texts are in place
                    // when the animation starts.
                    lottieAnimationView.setTextDelegate(textDelegate)
                    lottieAnimationView.playAnimation()
                }
            }
            13 -> {
                val message = b as OSIMMessage
                val contentType = message.contentType
                // Only content type 11703, and only while the main activity's current tab is 0,
                // leads to any work; for anything else this branch does nothing.
                if (contentType != null && contentType == 11703) {
                    val obj = (c as MainActivity).currentTab
                    if (obj == 0) {
                        // If the content does not parse to a FirstMatch, no event is queued.
                        val fromJson = JsonUtils.fromJson(message.content, FirstMatch::class.java) as FirstMatch?
                        if (fromJson != null) {
                            // The event reuses 11703 as its type and carries a set holding only
                            // MainActivity's class name.
                            val queueEventBean = QueueEventBean(
                                11703,
                                fromJson,
                                0,
                                arraySetOf(MainActivity::class.java.getName())
                            )
                            QueueEventManager.addEvent(queueEventBean)
                        }
                    }
                }
            }
            14 -> (b as OSBrowserView).loadUrl(c as String)
            21 -> {
                val activity = b as CylaRaActivity
                val giftInfo = c as GiftInfo
                val binding = activity.binding
                val cylaRaGiftBroadcastView = binding.giftBroadcastPV
                val localSettings = SettingManager.localSettings
                val cylaRa = localSettings?.cylaRa
                // Missing settings or missing room settings count as animation enabled; only an
                // explicit false skips the broadcasts.
                if (localSettings == null || cylaRa == null || cylaRa.animation) {
                    giftInfo.localComboNumber = giftInfo.number.toLong()
                    val receivers = giftInfo.receivers
                    // With two or more receivers, one broadcast is played with the first receiver
                    // as primary and the full list attached. With one receiver, a single broadcast
                    // is played, and with none, nothing is played.
                    if (receivers.size >= 2) {
                        val sender = giftInfo.sender
                        if (sender != null) {
                            cylaRaGiftBroadcastView.playBroadcast(
                                BaseBroadcastBean.GiftBroadcast(
                                    sender,
                                    giftInfo.receivers[0] as UserInfo,
                                    giftInfo.copy(),
                                    giftInfo.receivers
                                )
                            )
                        }
                    } else {
                        val sender2 = giftInfo.sender
                        if (sender2 != null) {
                            for (userInfo in giftInfo.receivers) {
                                // Each receiver gets its own copy of the gift and a one-element
                                // list.
                                val giftBroadcast = BaseBroadcastBean.GiftBroadcast(
                                    sender2,
                                    userInfo,
                                    giftInfo.copy(),
                                    listOf(userInfo)
                                )
                                cylaRaGiftBroadcastView.playBroadcast(giftBroadcast)
                            }
                        }
                    }
                }
                // The gift is queued and the next animation is requested whether or not the
                // broadcasts above ran.
                activity.giftQueue.offer(giftInfo)
                activity.playNextGiftAnimation()
            }
            // Codes 22 and 23 feed the same broadcast view and differ only in the broadcast type
            // cast from c.
            22 -> (b as CylaRaActivity).binding.broadcastBV.addBroadcast(c as CylaRaBroadcast.CylaRaCommonBroadcast)
            23 -> (b as CylaRaActivity).binding.broadcastBV.addBroadcast(c as CylaRaBroadcast.CylaRaRedPacketBroadcast)
            24 -> {
                val cylaRaLotteryView = (b as CylaRaActivity).binding.lotteryLV
                val cylaRaLottery = c as CylaRaLottery
                // The lottery is always queued first. showNext is called only when there is no
                // scale animator or it is not running, so during a running animation the entry
                // just stays queued.
                cylaRaLotteryView.lotteryQueue.offer(cylaRaLottery)
                val animator = cylaRaLotteryView.scaleAnimator
                if (animator == null || !animator.isRunning) {
                    cylaRaLotteryView.showNext()
                }
            }
            25 -> {
                val activity = b as CylaRaActivity
                val binding2 = activity.binding
                val cylaRaEnterRoomView = binding2.enterRoomView
                val cylaRaUserEnterMessageContent = c as CylaRaUserEnterMessageContent
                // The animation is queued with the activity and the message content.
                cylaRaEnterRoomView.enqueueAnimation(activity, CylaRaEnterRoomView.EnterRoomAnimation(2, cylaRaUserEnterMessageContent))
            }
            26 -> {
                val activity = b as CylaRaActivity
                val micInfos = (c as CylaRaMicScoreMessage).micInfos
                runCatching {
                    // runCatching is inline, so this return leaves run() itself: a game room skips
                    // all updates without logging anything. Errors raised while reading the room
                    // info are logged at the outer handler.
                    if (CylaRaCenter.roomInfo.profile.isGame) {
                        return
                    }
                    if (micInfos != null) {
                        for (info in micInfos) {
                            // Each entry has its own handler, so one failing entry is logged
                            // without its throwable and the remaining entries still update.
                            runCatching {
                                if (info.index >= activity.micAdapter.itemCount) {
                                    // This returns only from the inner block, so an out-of-range
                                    // index skips this entry and the loop moves on.
                                    return@runCatching
                                }
                                activity.micAdapter.notifyItemChanged(
                                    info.index,
                                    CylaRaPayload.PkMicPointsChange(!activity.pkFeature.hasActivePk, info)
                                )
                            }.exceptionOrNull()?.let {
                                CommonUtils.logGlobalError("refresh mic scores error: $it", null)
                            }
                        }
                    }
                }.exceptionOrNull()?.let {
                    CommonUtils.logGlobalError("refresh mic scores error: ", it)
                }
            }
            // Shows the guide layout anchored to the given item, aligned left, with tvClose as its
            // close control.
            27 -> {
                (b as GuideController).showGuide(
                    c as LateralItemView,
                    R.layout.audio_room_guide_part_3,
                    R.id.tvClose,
                    GuideLayer.Align.Horizontal.ALIGN_LEFT
                )
            }
            else -> {
                // Here b is a room identifier, and the PK event is forwarded only while the user
                // is in that room.
                val str3 = b as String
                if (CylaRaCenter.isInRoom(str3)) {
                    (c as CylaRaPkFeature).handlePkEvent("float_window")
                }
            }
        }
    }
}
