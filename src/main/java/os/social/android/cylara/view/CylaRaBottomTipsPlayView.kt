/*
 * Queues messages and shows at most limit tips at once in a vertical column, each one sliding up
 * and removed after two seconds. addMessage moves to the main thread, enqueues the message and
 * calls showNext. Each shown row keeps a TipExpiryTimer in its tag; when the timer finishes it
 * removes the row, hides the view once the column is empty and calls showNext to bring in the next
 * queued message. clear cancels every timer and empties both the queue and the column, and it also
 * runs on detach.
 */
package os.social.android.cylara.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.UiThread
import os.social.android.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.request.data.cylara.CylaRaMessage
import java.util.ArrayDeque

class CylaRaBottomTipsPlayView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attr, defStyleAttr, defStyleRes) {

    /**
     * The container is added as the only child during construction, with match-parent width and
     * wrap-content height.
     */
    private val container = LinearLayout(context).apply {
        this@CylaRaBottomTipsPlayView.addView(this, FrameLayout.LayoutParams(-1, -2, Gravity.START))
        orientation = LinearLayout.VERTICAL
    }

    private val messageQueue = ArrayDeque<CylaRaMessage>()
    /**
     * This is the maximum number of rows visible at once. With the default of 1, queued messages
     * appear one after another about every two seconds. For example, three messages show at
     * roughly 0s, 2s and 4s.
     */
    var limit: Int = 1

    @UiThread
    fun addMessage(message: CylaRaMessage) {
        // Off the main thread, the call is relaunched on Main through a new MainScope; on the main
        // thread, the message is queued directly.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            MainScope().launch(Dispatchers.Main) {
                addMessage(message)
            }
        } else {
            messageQueue.add(message)

            showNext()
        }
    }

    fun clear() {
        container.runCatching {
            // Each row's timer sits in its tag. Cancelling it stops a later onFinish from calling
            // showNext on a cleared view.
            for (i in 0 until childCount) {
                (getChildAt(i).tag as? CountDownTimer)?.cancel()
            }
            messageQueue.clear()
            removeAllViews()
            this@CylaRaBottomTipsPlayView.visibility = GONE
        }.onFailure {
            AppLog.warn("tag_opt", "bottom tips clear error " + JsonUtils.toJson3(it))
        }
    }

    fun showNext() {
        if (messageQueue.isEmpty()) return
        // When the column is full, the message stays queued until a finishing timer frees a slot
        // and calls showNext again.
        if (container.childCount >= limit) return

        container.runCatching {
            val msg = messageQueue.poll()
            msg ?: return
            this@CylaRaBottomTipsPlayView.visibility = VISIBLE
            val itemView = CylaRaBottomTipsCommon(context).apply {
                this.data = msg
                translationY = 150f
                // Index 0 puts the newest tip at the top and pushes older rows down.
                container.addView(this, 0, FrameLayout.LayoutParams(-2, -2))
            }
            // Slides the row from 150 pixels below its place up to rest over 500 ms.
            val animator = ObjectAnimator.ofFloat(itemView, "translationY", 150f, 0f).apply {
                duration = 500
                interpolator = AccelerateInterpolator()
            }


            (itemView.tag as? CountDownTimer)?.cancel()
            itemView.tag = TipExpiryTimer(itemView, this@CylaRaBottomTipsPlayView).apply {
                start()
            }
            animator.start()
        }
    }

    class TipExpiryTimer(
        private val common: CylaRaBottomTipsCommon,
        private val playView: CylaRaBottomTipsPlayView
    ) : CountDownTimer(2000, 2000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            runCatching {
                common.tag = null
                playView.container.removeView(common)
                // Hides the view once the last row is gone; showNext makes it visible again if
                // anything is still queued.
                if (playView.container.childCount == 0) playView.visibility = View.GONE

                playView.showNext()
            }.onFailure { it.printStackTrace() }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears on detach so that pending timers no longer remove rows or show new ones.
        clear()
    }
}
