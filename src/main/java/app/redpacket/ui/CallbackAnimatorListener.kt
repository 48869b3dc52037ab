/*
 * Runs the callback when an animation ends; Animator.cancel also dispatches onAnimationEnd, so a
 * cancelled animation triggers it too.
 */
package app.redpacket.ui

import android.animation.Animator
import unnamed.MiscActionCallback

class CallbackAnimatorListener(val callback: MiscActionCallback) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        callback.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
