/*
 * Listens for one gift animator among several. When it ends, its set is removed from the
 * activity's active gifts. The listener created with the last index also clears that collection
 * and runs the completion callback.
 */
package app.cylara.callback

import android.animation.Animator
import android.animation.AnimatorSet
import os.social.android.cylara.activity.CylaRaActivity

class AnimatorEndListener(
    val activity: CylaRaActivity,
    val animatorSet: AnimatorSet,
    val index: Int,
    val total: Int,
    val onAllEnd: FlyGiftAnimation
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.activeGiftIds.remove(animatorSet)
        if (index == total - 1) {
            activity.activeGiftIds.clear()
            onAllEnd.invoke()
        }
    }
}

/** The callers' name for the seat-by-seat gift flight. */
typealias FlyGiftAnimation = SeatFlyAnimation
