package app.nordara

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import os.social.android.cylara.view.CylaRaLotteryView

/**
 * When the lottery banner's pulse ends: back to full size, then the next queued win (or the hide
 * timer). A pulse cancelled by the next win does not advance the queue again.
 */
class ResetOnEndListener(private val view: CylaRaLotteryView) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        view.scaleX = 1f
        view.scaleY = 1f
        if (!cancelled) view.showNext()
    }
}
