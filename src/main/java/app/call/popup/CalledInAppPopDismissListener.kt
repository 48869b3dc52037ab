/*
 * Finishes the pop view's dismiss animation. On end or cancel it marks the pop hidden, detaches it
 * from its parent and unregisters itself from the animator set.
 */
package app.call.popup

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.ViewGroup
import os.social.android.fcm.view.CalledInAppPopView

class CalledInAppPopDismissListener(
    val popView: CalledInAppPopView,
    val animatorSet: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        popView.isShow = false
        (popView.parent as? ViewGroup)?.removeView(popView)
        // After removal, a later run of the same animator set no longer calls this listener.
        animatorSet.removeListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
        popView.isShow = false
        (popView.parent as? ViewGroup)?.removeView(popView)
        // Cancel takes the same path as end, so an interrupted dismiss still leaves the pop hidden
        // and detached.
        animatorSet.removeListener(this)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
