/*
 * Plays gift broadcast banners in a vertical stack. Each incoming broadcast either merges into a
 * banner that is still showing the same sender, receiver and gift, or is queued and shown once
 * fewer than `limit` banners are on screen. A shown banner slides in from the right over 500 ms,
 * stays for a countdown, then slides out to the left. When the slide-out ends, the banner is
 * dropped from the container and from activeViews, and the next queued broadcast is tried. The
 * CountDownTimer kept in a banner's tag marks it as staying, and merges are only accepted while
 * that tag is set.
 */
package os.social.android.giftknapsack.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.ArrayDeque
import java.util.LinkedHashMap

class GiftBroadcastPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Centered vertical column of banners; its child count is what `limit` is checked against.
     */
    private val container: LinearLayout
    /**
     * FIFO of broadcasts waiting for a free slot, filled by addBroadcast and drained one at a time
     * by showNextBroadcast.
     */
    private val pendingBroadcasts = ArrayDeque<BaseBroadcastBean.GiftBroadcast>()
    /**
     * Maps the sender id, receiver id and gift id joined without separators to the banner showing
     * that broadcast; entries are removed by the end listeners.
     */
    private val activeViews = LinkedHashMap<String, GiftBroadcastView>()

    /**
     * Most banners shown at once, e.g. with 1 a second broadcast waits until the first has slid
     * out; with 0 nothing is ever shown.
     */
    var limit = 1

    init {
        container = LinearLayout(context)
        // -2 is WRAP_CONTENT for both width and height.
        addView(container, LayoutParams(-2, -2, Gravity.CENTER))
        container.orientation = LinearLayout.VERTICAL
    }

    /**
     * Shows at most one queued broadcast per call; it runs after every enqueue and after every
     * banner leaves.
     */
    private fun showNextBroadcast() {
        if (pendingBroadcasts.isEmpty()) {
            return
        }
        if (container.childCount >= limit) {
            return
        }
        // Needed because the end listeners set GONE when the last banner leaves.
        visibility = View.VISIBLE
        val giftBroadcast = pendingBroadcasts.poll()
        val giftBroadcastView = GiftBroadcastView(context)
        activeViews["${giftBroadcast?.sender?.userId}${giftBroadcast?.receiver?.userId}${giftBroadcast?.giftInfo?.id}"] = giftBroadcastView
        giftBroadcastView.giftBroadcast = giftBroadcast
        // Index 0 puts the newest banner on top.
        container.addView(giftBroadcastView, 0, LayoutParams(-2, -2))
        // Starts one screen width to the right, e.g. 1080 px on a 1080 px wide display, and slides
        // to its resting place.
        ObjectAnimator.ofFloat(giftBroadcastView, "translationX", Resources.getSystem().displayMetrics.widthPixels.toFloat(), 0F).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
            start()
        }
        (giftBroadcastView.tag as? CountDownTimer)?.cancel()
        // The 2000 ms stay timer is stored in the tag so addBroadcast can find and cancel it on a
        // merge.
        ExitTimer(giftBroadcast, this, giftBroadcastView).start().apply {
            giftBroadcastView.tag = this
        }
    }

    fun addBroadcast(broadcast: BaseBroadcastBean.GiftBroadcast) {
        // Exact match on the joined key, so this finds at most the one entry a direct lookup
        // would.
        val key = activeViews.keys.firstOrNull {
            it == broadcast.run { "${sender.userId}${receiver.userId}${giftInfo.id}" }
        }
        if (key != null) {
            activeViews[key]?.let { giftBroadcastView ->
                // Still shown, not leaving yet and the same sender, receiver and gift (the joined
                // key is ambiguous): add up the number and restart its stay
                val shown = giftBroadcastView.giftBroadcast as? BaseBroadcastBean.GiftBroadcast
                if (giftBroadcastView.tag is CountDownTimer && shown != null &&
                    shown.sender.userId == broadcast.sender.userId &&
                    shown.receiver.userId == broadcast.receiver.userId &&
                    shown.giftInfo.id == broadcast.giftInfo.id) {
                    shown.run {
                        giftInfo.number += broadcast.giftInfo.number
                    }
                    // Reassigning the same object re-runs the setter so the banner redraws the
                    // summed number.
                    giftBroadcastView.giftBroadcast = giftBroadcastView.giftBroadcast
                    (giftBroadcastView.tag as? CountDownTimer)?.cancel()
                    // Restarts the stay as 3000 ms from now, e.g. a banner showing 1 that receives
                    // 5 more shows 6 and leaves 3 s later.
                    LingerTimer(broadcast, this, giftBroadcastView).start().apply {
                        giftBroadcastView.tag = this
                    }
                    return
                }
            }
        }
        // No staying banner matched, either because none exists or because it is already sliding
        // out with a null tag, so the broadcast gets its own banner.
        pendingBroadcasts.offer(broadcast)
        showNextBroadcast()
    }

    override fun onDetachedFromWindow() {
        // Cancels stay timers so their onFinish does not start animations on a detached view;
        // banners already sliding out have a null tag and are not touched.
        super.onDetachedFromWindow()
        activeViews.forEach { entry ->
            (entry.value.tag as? CountDownTimer)?.cancel()
        }
    }

    /**
     * Stay timer used after a merge; the interval equals the duration, so only onFinish does any
     * work.
     */
    private class LingerTimer(private val broadcast: BaseBroadcastBean.GiftBroadcast,
                              private val playView: GiftBroadcastPlayView,
                              private val broadcastView: GiftBroadcastView) : CountDownTimer(3000, 3000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Cleared first so addBroadcast stops merging into a banner that is leaving.
            broadcastView.tag = null
            ObjectAnimator.ofFloat(broadcastView, "translationX", 0F, -Resources.getSystem().displayMetrics.widthPixels.toFloat()).apply {
                duration = 500
                interpolator = AccelerateInterpolator()
                addListener(LingerEndListener(broadcast, playView, broadcastView))
                start()
            }
        }

        private class LingerEndListener(private val broadcast: BaseBroadcastBean.GiftBroadcast,
                                        private val playView: GiftBroadcastPlayView,
                                        private val broadcastView: GiftBroadcastView) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Key is rebuilt from the merged broadcast, whose ids equal those of the shown
                // one.
                playView.activeViews.remove("${broadcast.sender.userId}${broadcast.receiver.userId}${broadcast.giftInfo.id}")
                playView.container.let {
                    it.removeView(broadcastView)
                    if (it.childCount == 0) {
                        playView.visibility = View.GONE
                    }
                }
                // The freed slot lets the next queued broadcast in.
                playView.showNextBroadcast()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }

    /**
     * Stay timer for a newly shown banner; the broadcast is nullable because it comes straight
     * from the queue poll.
     */
    private class ExitTimer(private val broadcast: BaseBroadcastBean.GiftBroadcast?,
                            private val playView: GiftBroadcastPlayView,
                            private val broadcastView: GiftBroadcastView) : CountDownTimer(2000, 2000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            broadcastView.tag = null
            ObjectAnimator.ofFloat(broadcastView, "translationX", 0F, -Resources.getSystem().displayMetrics.widthPixels.toFloat()).apply {
                duration = 500
                interpolator = AccelerateInterpolator()
                addListener(ExitEndListener(broadcast, playView, broadcastView))
                start()
            }
        }

        private class ExitEndListener(private val broadcast: BaseBroadcastBean.GiftBroadcast?,
                                      private val playView: GiftBroadcastPlayView,
                                      private val broadcastView: GiftBroadcastView) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Built with the same safe calls as in showNextBroadcast, so it produces the same
                // key.
                playView.activeViews.remove("${broadcast?.sender?.userId}${broadcast?.receiver?.userId}${broadcast?.giftInfo?.id}")
                playView.container.let {
                    it.removeView(broadcastView)
                    if (it.childCount == 0) {
                        playView.visibility = View.GONE
                    }
                }
                playView.showNextBroadcast()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }
}
