/*
 * Shows gift broadcasts as banners stacked in a vertical container, at most two at a time, each
 * sliding in from the left and fading out when its timer ends. Every call to playBroadcast runs on
 * the main thread. A normal gift whose cache key already has a banner in its timed phase extends
 * that banner and adds to its combo count. Other beans are queued, and showNextBroadcast pulls
 * them from the normal and luck queues. Each banner's tag holds its running CountDownTimer until
 * fade-out starts, then dismissView removes it and pulls the next bean, while ComboCache keeps
 * running counts per key across banners.
 */
package os.social.android.cylara.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.UiThread
import app.nordara.GiftBroadcastQueueState
import app.log.AppLog
import gift.combo.ComboCache
import gift.combo.ComboCache.CacheData
import gift.combo.ComboSendCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.giftknapsack.view.BaseBroadcastBean.GiftBroadcast
import os.social.android.giftknapsack.view.BaseBroadcastBean.GiftBroadcastLuck
import os.social.android.utils.ResourceUtils

class CylaRaGiftBroadcastPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the normal and luck queues, whose recycled deques are read and drained here, and
     * currentPlay, which maps a bean's cache key to its banner while that banner is shown and not
     * yet fading.
     */
    val queue = GiftBroadcastQueueState()
    /**
     * Banners stack here vertically and centered; showNextBroadcast inserts each new one at index
     * 0, so the newest is on top.
     */
    val container: LinearLayout = LinearLayout(context).also { layout ->
        addView(layout, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER))
        layout.orientation = LinearLayout.VERTICAL
    }
    private val comboCache = ComboCache

    /**
     * Receives the running combo count and continue-send id whenever a banner for an isSelf bean
     * is shown or extended.
     */
    var giftChannelComboListener: ComboSendCallback? = null

    /**
     * Seeds or rolls the combo count for a bean that has no banner in its timed phase, then queues
     * it and tries to show it. With a cached count of 5 and an incoming number of 3, the local
     * count becomes 8. The cache is written only when the gift has a continue-send id, and with no
     * cached count it is seeded with the gift's own number.
     */
    private fun recordCombo(bean: BaseBroadcastBean) {
        val key = bean.getCacheKey()
        val cachedNumber = comboCache.getComboNumber(key)

        val gift = bean.getNormalBroadcastGiftInfo()
        if (cachedNumber > 0) {
            val rolled = cachedNumber + (gift?.number?.toLong() ?: 0L)
            gift?.localComboNumber = rolled
            if (!gift?.continueSendId.isNullOrEmpty()) {
                comboCache.put(key, CacheData(gift?.localComboNumber ?: 0L, System.currentTimeMillis()))
            }
        } else if (!gift?.continueSendId.isNullOrEmpty()) {
            comboCache.put(key, CacheData(gift?.number?.toLong() ?: 0L, System.currentTimeMillis()))
        }

        queue.addBroadcast(bean)
        showNextBroadcast()
    }

    /**
     * Does nothing for beans without normal gift info or that are not isSelf; a missing
     * continue-send id is passed as an empty string.
     */
    private fun notifyComboListener(bean: BaseBroadcastBean) {
        val gift = bean.getNormalBroadcastGiftInfo() ?: return
        if (bean.isSelf()) {
            comboCache.getComboNumber(bean.getCacheKey())
            giftChannelComboListener?.onGiftSent(gift.localComboNumber, gift.continueSendId ?: "")
        }
    }

    @UiThread
    fun playBroadcast(bean: BaseBroadcastBean) {
        // With a setting present and animation off, the broadcast is dropped, not queued; with no
        // setting, play goes on.
        val modeConfig = SettingManager.localSettings?.cylaRa
        if (modeConfig != null && !modeConfig.animation) return

        // Calls from other threads re-enter this method on the main dispatcher, so queue and view
        // state are only touched on the main thread.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            GlobalScope.launch(Dispatchers.Main) {
                playBroadcast(bean)
            }
        } else {
            if (bean is GiftBroadcast) {
                val playingView: BaseCylaRaGiftBroadcastView? =
                    if (queue.currentPlay.isEmpty()) null
                    else queue.currentPlay[bean.getCacheKey()]

                // Own broadcast is next in queue and none of ours is on screen → free this key's view
                val nextQueued = queue.normalQueue.recycled.peekFirst()
                val isSelfInQueue = nextQueued != null && nextQueued.isSelf()

                val playingViews = queue.currentPlay
                // When all three hold, the matching banner is cut short without a fade.
                // dismissView fills the freed slot from the queue before this bean is queued again
                // through recordCombo.
                if (isSelfInQueue && !playingViews.values.any {
                        (it.getActionBean() as? GiftBroadcast)?.isSelf() == true
                    } && playingView != null) {
                    (playingView.tag as? CountDownTimer)?.cancel()
                    playingView.tag = null
                    queue.removeCurrent(bean)
                    dismissView(playingView)
                    recordCombo(bean)
                    return
                }

                val view = playingView
                if (view != null) {
                    // A null tag means the banner's timer has finished and it is fading out; such
                    // a banner is not extended and the bean falls through to be queued.
                    val timer = view.tag as CountDownTimer?
                    if (timer != null) {
                        timer.cancel()
                        // The replacement timer runs 3000 ms from now, against 2000 ms for a first
                        // display, and sits in the tag so later sends find and restart it.
                        val newTimer = DismissTimer(view, this@CylaRaGiftBroadcastPlayView, bean)
                        newTimer.start()
                        view.tag = newTimer
                        // The shown bean stays; only its combo count grows
                        view.getActionBean()?.also { prev ->
                            if (prev is GiftBroadcast) {
                                val gift = prev.getNormalBroadcastGiftInfo()
                                // Rolls the incoming send's number into the shown bean's running
                                // count, which falls back to the shown bean's own number when no
                                // count exists yet. For example, running 4 plus incoming 2 gives 6.
                                val running = gift?.localComboNumber?.takeIf { it > 0L } ?: (gift?.number?.toLong() ?: 0L)
                                val total = running + (bean.getNormalBroadcastGiftInfo()?.number?.toLong() ?: 0L)
                                gift?.localComboNumber = total
                                if (!gift?.continueSendId.isNullOrEmpty()) {
                                    comboCache.put(bean.getCacheKey(), CacheData(total, System.currentTimeMillis()))
                                }
                                notifyComboListener(prev)
                            }
                        }
                        // Redraws the banner with the new count; in this path the incoming bean is
                        // never queued.
                        view.refresh()
                        return
                    }
                }
                recordCombo(bean)
            } else if (bean is GiftBroadcastLuck) {
                // Luck broadcasts are never merged into a shown banner; each gets its own slot.
                queue.addBroadcast(bean)
                showNextBroadcast()
            }
        }
    }

    private fun showNextBroadcast() {
        // If both queues are empty or two banners are already up, nothing changes; dismissView
        // calls back here when a slot frees.
        if (queue.normalQueue.recycled.isNullOrEmpty()
            && queue.luckQueue.recycled.isNullOrEmpty()) return
        if (container.getChildCount() >= 2) return

        visibility = View.VISIBLE

        val nextBroadcast: BaseBroadcastBean? = run {
            // Alternates kinds: while a luck banner is up, the normal queue is served first,
            // otherwise the luck queue is, and either way the other queue is the fallback.
            val hasLuckInScreen = queue.currentPlay.values.any { it is CylaRaGiftBroadcastViewLuck }
            if (hasLuckInScreen) {
                queue.normalQueue.takeFirst() ?: queue.luckQueue.takeFirst()
            } else {
                queue.luckQueue.takeFirst() ?: queue.normalQueue.takeFirst()
            }
        }
        if (nextBroadcast == null) return

        val settingConfig = SettingManager.localSettings?.cylaRa
        // Checked again because a bean can wait in a queue while animation is switched off; the
        // bean already taken off its queue is then not shown.
        if (settingConfig != null && !settingConfig.animation) return

        val bc = nextBroadcast
        val view = if (bc is GiftBroadcastLuck) {
            CylaRaGiftBroadcastViewLuck(context)
        } else {
            CylaRaGiftBroadcastView(context)
        }

        try {
            // Registering under the cache key lets playBroadcast find this banner for later sends
            // with that key; a failure is only logged and the banner still plays.
            queue.currentPlay[bc.getCacheKey()] = view
        } catch (t: Throwable) {
            AppLog.errorWithThrowable("tag_gift_combo_queue", "cache current error", t)
        }

        view.setActionBean(bc)
        container.addView(view, 0, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        view.refresh()

        // Slides in from one screen width to the left over 500 ms.
        ObjectAnimator.ofFloat(view, "translationX",
            -ResourceUtils.getScreenWidth().toFloat(), 0f).apply {
            duration = 500
            setInterpolator(AccelerateInterpolator())
            start()
        }

        (view.tag as? CountDownTimer)?.cancel()
        // The timer in the tag marks the timed phase; after 2000 ms it starts the fade-out.
        val timer = ExpireTimer(view, this@CylaRaGiftBroadcastPlayView, bc)
        timer.start()
        view.tag = timer

        notifyComboListener(bc)
    }

    /**
     * Removing the last banner hides this view, and the next queued bean is pulled in even if
     * removal threw.
     */
    private fun dismissView(view: BaseCylaRaGiftBroadcastView) {
        try {
            container.removeView(view)
            if (container.childCount == 0) {
                setVisibility(View.GONE)
            }
        } catch (t: Throwable) {
            AppLog.errorWithThrowable("tag_gift_combo", "stop error", t)
        }
        showNextBroadcast()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        queue.release()
    }

    /**
     * Ends a banner's first display. With the interval equal to the duration it acts as one 2000
     * ms delay. The banner then leaves currentPlay and its tag is cleared, so later same-key sends
     * are queued instead of extending it, and it fades out.
     */
    private class ExpireTimer(
        private val view: BaseCylaRaGiftBroadcastView,
        private val playView: CylaRaGiftBroadcastPlayView,
        private val bean: BaseBroadcastBean
    ) : CountDownTimer(DISPLAY_DURATION, DISPLAY_DURATION) {

        private class ExpireListener(
            private val playView: CylaRaGiftBroadcastPlayView,
            private val view: BaseCylaRaGiftBroadcastView
        ) : Animator.AnimatorListener {
            /**
             * Only a finished fade removes the banner and frees its slot; a cancelled fade leaves
             * it in the container.
             */
            override fun onAnimationEnd(animation: Animator) { playView.dismissView(view) }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            view.tag = null
            playView.queue.removeCurrent(bean)
            val animator = createFadeOutAnimator(playView, view)
            animator.removeAllListeners()
            animator.addListener(ExpireListener(playView, view))
            animator.start()
        }
    }

    /**
     * Same steps as ExpireTimer but after 3000 ms. Since each same-key send replaces it, the
     * banner stays until 3000 ms after the last such send.
     */
    private class DismissTimer(
        private val view: BaseCylaRaGiftBroadcastView,
        private val playView: CylaRaGiftBroadcastPlayView,
        private val bean: BaseBroadcastBean
    ) : CountDownTimer(3000, 3000) {

        private class DismissListener(
            private val playView: CylaRaGiftBroadcastPlayView,
            private val view: BaseCylaRaGiftBroadcastView
        ) : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) { playView.dismissView(view) }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            view.tag = null
            playView.queue.removeCurrent(bean)
            val animator = createFadeOutAnimator(playView, view)
            animator.removeAllListeners()
            animator.addListener(DismissListener(playView, view))
            animator.start()
        }
    }

    companion object {
        private const val DISPLAY_DURATION = 2000L

        /**
         * Builds, without starting, a 500 ms alpha fade from opaque to transparent; callers attach
         * the listener and start it.
         */
        private fun createFadeOutAnimator(
            view: CylaRaGiftBroadcastPlayView,
            giftView: BaseCylaRaGiftBroadcastView
        ): ObjectAnimator {
            val animator = ObjectAnimator.ofFloat(giftView, "alpha", 1f, 0f).apply {
                duration = 500
                setInterpolator(AccelerateInterpolator())
            }
            return animator
        }
    }
}
