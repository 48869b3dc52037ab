/*
 * Plays family chat gift effects from one shared object, choosing the path by the gift's animation
 * style type. Type 1 goes to the per-activity full-screen queue in GiftAnimationQueue: http paths
 * are downloaded first and the local file is queued from the download callback. Other types become
 * sender-to-receiver banners on the chat view's broadcast play view. A banner for the same sender,
 * receiver and gift that still holds a running timer absorbs the new amount instead of queueing
 * another. The object also holds shared family users, balances and gift receivers, and the time
 * the current user last received a gift, kept both in memory and in MMKV.
 */
package app.family2

import java.io.File
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.CountDownTimer
import os.social.android.account.AccountCenter
import app.log.AppLog
import app.logging.Logger
import os.social.android.utils.JsonUtils
import app.util5.MmkvCacheProperty
import family.gift.effect.BroadcastExitTimer3s
import family.gift.effect.GiftAnimationQueue
import java.util.ArrayDeque
import java.util.UUID
import os.android.im.bean.OSIMMessage
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.domain.FamilyManager
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.family.gift.data.FamilyGiftBroadcast
import os.social.android.family.gift.data.FamilyGiftReceiversResponse
import os.social.android.family.gift.ui.FamilyGiftBroadcastPlayView
import os.social.android.family.view.FamilyChatView
import os.social.android.request.data.giftknapsack.GiftAnimation
import os.social.android.request.data.user.AccountBalances
import os.social.android.task.download.SimpleDownloader

@Suppress("MemberVisibilityCanBePrivate")
object FamilyGiftPlayer {

    @JvmField
    var familyUsers: MutableSet<FamilyUserInfo>? = null
    @JvmField
    var accountBalances: AccountBalances? = null
    @JvmField
    var giftReceiversResponse: FamilyGiftReceiversResponse? = null

    //缓存用户收到礼物的时间点
    var myNewGiftReceivedTimeCache: Long? by MmkvCacheProperty(
        FamilyManager.mmkv, { "cache_key_family_chat_my_new_gift_received_time_${AccountCenter.userId}" }, Long::class.java, -1L
    )

    /**
     * In-memory copy of the received-gift time, volatile so reads on other threads see the latest
     * write; it starts at -1, the same default as the cached value.
     */
    @JvmField
    @Volatile
    var myNewGiftReceivedTime = -1L

    /**
     * Writes the time to both the in-memory field and the per-user MMKV entry so the two stay
     * equal; assigning either field directly lets them drift apart.
     */
    fun setMyNewGiftReceivedTime(value:Long){
        myNewGiftReceivedTime = value
        myNewGiftReceivedTimeCache = value
    }

    /**
     * Handles one gift event; when message is null, a random UUID is used as the queued
     * animation's id.
     */
    @JvmStatic
    fun playGift(familyChatView: FamilyChatView, gift: FamilyChatGift, message: OSIMMessage?) {
        Logger.debug("playGift -> gift: $gift, message: $message")
        val animationType = gift.animationStyle.type
        //全屏
        if (animationType == 1) {
            val animationQueue = GiftAnimationQueue
            val path = gift.animationStyle.url
            gift.id
            val messageId = message?.messageId
            // The chat view's content frame is handed to playNext as the container for the
            // full-screen animation.
            val container = familyChatView.mDatabind.contentFrame
            val activity = familyChatView.getActivity()
            // With no activity there is no queue to key on, so the full-screen gift is dropped.
            if (activity != null) {
                // Remote animations are downloaded first and queued by the download callback
                if (path.startsWith("http")) {
                    AppLog.debug("tag_pag_family", "$animationQueue play pag path = $path")
                    SimpleDownloader.getInstance().downloadFile(
                        path,
                        SimpleDownloader.BusinessType.FAMILY_ROOM,
                        // Once downloaded, the file replaces any waiting full-screen animation
                        // of this activity and plays.
                        SimpleDownloader.FileDownloadCallback { success, _, filePath, _ ->
                            if (!success || !File(filePath).exists()) return@FileDownloadCallback
                            // getOrPut creates and stores an empty deque if this activity has none
                            // yet.
                            val queue = queues(activity)
                            queue.removeAll { it.type == 1 }
                            queue.offerLast(GiftAnimation(messageId ?: UUID.randomUUID().toString(), filePath))
                            GiftAnimationQueue.playNext(container, activity)
                        },
                        null
                    )
                    return
                }
                val queues = GiftAnimationQueue.activityQueues
                // Non-http paths are queued at once with type 0, after the activity's deque is
                // created if missing; unlike the download path, nothing already queued is removed.
                queues.putIfAbsent(activity, ArrayDeque())
                queues[activity]?.offerLast(
                    GiftAnimation(messageId ?: UUID.randomUUID().toString(), path, 0)
                )
                AppLog.debug(
                    "tag_pag_family",
                    "$activity offerLast queue count: ${queues[activity]?.size} path: $path"
                )
                // playNext is called after every offer; GiftAnimationQueue decides whether this
                // entry starts now or waits behind a running one.
                animationQueue.playNext(container, activity)
            }
        } else {
            val receiver = gift.receiver
            val sender = gift.sender
            if (sender != null && receiver != null) {
                // The top background is shown before the banner plays and hidden again by
                // GiftAnimationEndListener when an animation ends.
                familyChatView.setTopAnimationBgVisible(true)
                val view: FamilyGiftBroadcastPlayView = familyChatView.mDatabind.giftBroadcastPlayView
                val giftBroadcast = FamilyGiftBroadcast(
                    FamilyUserInfo.fromUserInfo(sender),
                    receiver = FamilyUserInfo.fromUserInfo(receiver),
                    giftInfo = gift
                )
                val listener = GiftAnimationEndListener(familyChatView)

                //取出广播的id
                val mapKey = view.views.keys.find {
                    it == "${giftBroadcast.sender.userId}${giftBroadcast.receiver.userId}${giftBroadcast.giftInfo.id}"
                }
                var addToQueue = true

                if (mapKey != null) {
                    view.views[mapKey]?.let { giftView ->
                        val timer = giftView.tag
                        val shown = giftView.giftBroadcast
                        val sameGift = shown != null &&
                            shown.sender.userId == giftBroadcast.sender.userId &&
                            shown.receiver.userId == giftBroadcast.receiver.userId &&
                            shown.giftInfo.id == giftBroadcast.giftInfo.id
                        // A new banner is queued unless the existing view's tag holds a
                        // CountDownTimer and the view shows the same sender, receiver and gift; a
                        // view with no timer in its tag always gets a new queued banner.
                        addToQueue = timer !is CountDownTimer || !sameGift
                        if (timer is CountDownTimer && sameGift) {
                            giftView.giftBroadcast = giftView.giftBroadcast?.apply {
                                // The shown amount grows by the new gift's amount, e.g. 3 shown
                                // plus 2 sent shows 5.
                                giftInfo.amount = giftInfo.amount.plus(giftBroadcast.giftInfo.amount)
                            }
                            giftView.binding.animationView.run {
                                // The old timer is cancelled and replaced by a fresh
                                // BroadcastExitTimer3s stored in the tag, so repeated gifts keep
                                // the banner up counting from the latest one.
                                cancelAnimation()
                                val countDownTimer = giftView.tag as? CountDownTimer
                                countDownTimer?.cancel()
                                val counter = BroadcastExitTimer3s(giftBroadcast, view, giftView, listener)
                                counter.start()
                                giftView.tag = counter
                            }
                        }
                    }
                }

                if (addToQueue) {
                    // Banners wait in the view's pending queue, and playNext decides when each one
                    // shows.
                    view.pending.offer(giftBroadcast)
                    view.playNext(listener)
                }
            }
        }
    }

    /**
     * Returns the activity's animation deque, creating and storing an empty one on first use.
     */
    private fun queues(activity: androidx.fragment.app.FragmentActivity): ArrayDeque<GiftAnimation> =
        GiftAnimationQueue.activityQueues.getOrPut(activity) { ArrayDeque() }

    /**
     * Hides the top animation background once a broadcast banner's animation ends.
     */
    class GiftAnimationEndListener(private val view: FamilyChatView) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.setTopAnimationBgVisible(false)
        }
    }
}
