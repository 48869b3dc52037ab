/*
 * Shows broadcast banners in a vertical stack, never more than limit at once. addBroadcast puts
 * most broadcasts straight into pendingBroadcasts, but common broadcasts that carry pagData go to
 * SimpleDownloader first. showNext turns the head of the queue into a view, and playBroadcast
 * slides that view in from the right, holds it, and slides it out to the left. When that animation
 * ends, the view is removed and showNext runs again, so the queue drains in order. currentAnimator
 * tracks one AnimatorSet at a time, and detaching from the window clears both the views and the
 * queue.
 */
package os.social.android.cylara.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.UiThread
import debug.DebugLog
import app.log.AppLog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketBroadcastView
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.task.common.PagData
import os.social.android.task.download.BroadcastDownloadCallback
import os.social.android.task.download.EmptyDownloadCallback
import os.social.android.task.download.SimpleDownloader
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

class CylaRaBroadcastPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    companion object {
        const val ZERO_INDEX = 0
    }

    private val container = LinearLayout(context)
    /**
     * showNext stops adding views once the container holds this many children; with the default of
     * 1, a new banner waits until the shown one is removed.
     */
    var limit = 1     // 广播最大限制
    /**
     * FIFO queue: addBroadcast offers at the tail, showNext polls from the head, and clear empties
     * it.
     */
    val pendingBroadcasts: ArrayDeque<CylaRaBroadcast> = ArrayDeque()
    /**
     * Set driving the latest banner; playBroadcast cancels the previous set before making a new
     * one, while removeBroadcast and clear only drop the reference.
     */
    private var currentAnimator: AnimatorSet? = null

    init {
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        container.orientation = LinearLayout.VERTICAL
    }

    /**
     * Takes a banner out when its animation ends or its start fails, detaching the PAG callback so
     * it cannot call playBroadcast again. The whole view hides once nothing is left. It does not
     * advance the queue; onAnimationEnd calls showNext afterwards.
     */
    private fun removeBroadcast(view: BaseCylaRaBroadcastView) {
        try {
            currentAnimator = null
            if (view is CylaRaBroadcastPagView) {
                view.broadcastCallback = null
            }
            container.removeView(view)
            // 当前为空，直接隐藏
            if (container.childCount == 0) {
                visibility = GONE
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_audio_broadcast", "play broadcast reset error", e)
        }
    }

    /**
     * Drops every banner and every pending broadcast and hides the view; onDetachedFromWindow
     * relies on this.
     */
    fun clear() {
        try {
            currentAnimator = null
            container.removeAllViews()
            visibility = GONE
            pendingBroadcasts.clear()
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_audio_broadcast", "play broadcast clear error", e)
        }
    }

    fun playBroadcast(broadcastView: BaseCylaRaBroadcastView) {
        // The old set is stopped and its listeners removed before a new set replaces it in
        // currentAnimator.
        currentAnimator?.let {
            it.cancel()
            it.removeAllListeners()
        }
        currentAnimator = AnimatorSet()
        // Both moves span the full system screen width, so the banner enters from just past the
        // right edge and leaves past the left edge, each in 500 ms.
        val moveInAnim =
            ObjectAnimator.ofFloat(broadcastView, "translationX", Resources.getSystem().displayMetrics.widthPixels.toFloat(), 0f)
                .setDuration(500)
        val moveOutAnim =
            ObjectAnimator.ofFloat(broadcastView, "translationX", 0f, -Resources.getSystem().displayMetrics.widthPixels.toFloat())
                .setDuration(500)
        // The set's interpolator is applied to each child animation, so both slides accelerate.
        currentAnimator?.interpolator = AccelerateInterpolator()
        currentAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Once the whole sequence finishes, this banner is dropped and the next queued
                // broadcast gets its turn.
                removeBroadcast(broadcastView)
                showNext()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        val duration: Long
        if (broadcastView is CylaRaBroadcastPagView) {
            duration = broadcastView.getStayDuration()
        } else if (broadcastView is CylaRaRedPacketBroadcastView) {
            // 150 ms per character, capped at 10 s and raised to at least 3 s. For example, 40
            // characters give 6000 ms; 10 characters give 1500, raised to 3000; 100 characters
            // give 15000, cut to 10000.
            duration = min(150L * broadcastView.getContentText().length, 10 * 1000L).coerceAtLeast(3 * 1000L)
        } else {
            AppLog.error("tag_audio_broadcast", "play broadcast no impl")
            return
        }

        // after(duration) and after(moveInAnim) both start with the set, so moveOutAnim begins
        // once the delay and the 500 ms move-in are both done. For 6000 ms: slide in from 0 to
        // 500, hold, slide out from 6000 to 6500.
        currentAnimator?.play(moveOutAnim)?.after(duration)?.after(moveInAnim)
        currentAnimator?.start()
    }

    @UiThread
    fun addBroadcast(broadcast: CylaRaBroadcast) {
        if (broadcast is CylaRaBroadcast.CylaRaCommonBroadcast) {
            val pagData: PagData? = broadcast.pagData
            if (pagData != null) {
                // An invalid common broadcast is logged and dropped without any download.
                if (!broadcast.isValid()) {
                    AppLog.warn("tag_audio_broadcast", "Invalid broadcast data: $broadcast")
                    return
                }
                val downloader = SimpleDownloader.getInstance()
                val urls = pagData.getDownloadUrlList()
                val businessType = SimpleDownloader.BusinessType.AUDIO_ROOM
                val resultCallback = PlayViewHolder(this, broadcast)
                try {
                    // With no urls, nothing is downloaded and the broadcast is never queued.
                    if (urls.isEmpty()) {
                        return
                    }
                    // A concurrent map, a synchronized list and an atomic counter let callbacks on
                    // any thread record results into the same shared state.
                    val downloaded = ConcurrentHashMap<String, String?>()
                    val failed = Collections.synchronizedList(ArrayList<String>())
                    val total = urls.size
                    val finishedCount = AtomicInteger(0)
                    // one shared callback collects the results of all urls
                    val callback = BroadcastDownloadCallback(downloaded, failed, finishedCount, total, resultCallback)
                    // Debug builds pass an extra EmptyDownloadCallback; other builds pass null.
                    val debugCallback = if (DebugLog.isDebug) EmptyDownloadCallback() else null
                    for (url in urls) {
                        // Every url gets the same callback, which is given total, so results for
                        // all urls meet in one place.
                        downloader.downloadFile(url, businessType, callback, debugCallback)
                    }
                } catch (e: Throwable) {
                    DebugLog.error("download error", e)
                }
            }
        } else {
            pendingBroadcasts.offer(broadcast)
            showNext()
        }
    }

    /**
     * Shows one broadcast only if the queue has one and the container is under limit; otherwise
     * the queue waits for the next call from addBroadcast or from an animation end.
     */
    fun showNext() {
        if (pendingBroadcasts.isEmpty()) return
        if (container.childCount >= limit) return
        visibility = VISIBLE
        val broadcast = pendingBroadcasts.poll()
        if (DebugLog.isDebug) {
            AppLog.debug("tag_audio_broadcast", "receive broadcast[${Thread.currentThread().name}] = $broadcast")
        }
        // The when is used as a value with no else branch, so it covers every CylaRaBroadcast
        // subtype.
        val broadcastView: BaseCylaRaBroadcastView = when (broadcast) {
            is CylaRaBroadcast.CylaRaCommonBroadcast -> {
                CylaRaBroadcastPagView(context).apply {
                    cylaRaBroadcast = broadcast
                }
            }

            is CylaRaBroadcast.CylaRaRedPacketBroadcast -> {
                CylaRaRedPacketBroadcastView(context).apply {
                    setData(broadcast)
                }
            }
        }
        // Index 0 puts the newest banner at the top of the vertical container when limit allows
        // more than one.
        container.addView(broadcastView, ZERO_INDEX, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // A PAG banner starts sliding only when its callback reports the start. If playBroadcast
        // throws, the banner is removed so it does not keep counting against limit.
        if (broadcastView is CylaRaBroadcastPagView) {
            broadcastView.broadcastCallback = object : CylaRaBroadcastPagView.BroadcastCallback {
                override fun onBroadcastStart() {
                    try {
                        playBroadcast(broadcastView)
                        if (DebugLog.isDebug) {
                            AppLog.debug("tag_audio_broadcast", "onBroadcastStart moved in succeed")
                        }
                    } catch (e: Throwable) {
                        removeBroadcast(broadcastView)
                        AppLog.errorWithThrowable("tag_audio_broadcast", "onBroadcastStart moved in error", e)
                    }

                }
            }
        } else {
            playBroadcast(broadcastView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            // Anything still queued is discarded when the view leaves the window.
            clear()
            if (DebugLog.isDebug) {
                AppLog.debug("tag_audio_broadcast", "broadcast play view detach succeed")
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_audio_broadcast", "broadcast play view detach error", e)
        }
    }


    /** What a finished download needs to queue its broadcast back on this view. */
    class PlayViewHolder(val view: CylaRaBroadcastPlayView, val broadcast: CylaRaBroadcast)
}
