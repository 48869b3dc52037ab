/*
 * Removes the revenue animation view from its parent when its animation ends or is cancelled, so
 * the finished view is no longer attached to the layout.
 */
package app.call.popup

import android.animation.Animator
import android.view.ViewGroup
import os.social.android.fcm.view.CallRevenueAnimationView

class CallRevenueAnimationEndListener(val revenueView: CallRevenueAnimationView) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Only an attached view is removed. A detached view, or one whose parent is not a
        // ViewGroup, is left alone.
        if (revenueView.isAttachedToWindow) {
            (revenueView.parent as? ViewGroup)?.removeView(revenueView)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        if (revenueView.isAttachedToWindow) {
            (revenueView.parent as? ViewGroup)?.removeView(revenueView)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
