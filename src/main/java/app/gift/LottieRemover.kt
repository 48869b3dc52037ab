/*
 * Removes the given Lottie view from the activity's window decor view when its animation ends,
 * while start, cancel and repeat do nothing.
 */
package app.gift

import android.animation.Animator
import android.app.Activity
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

internal class LottieRemover(
    private val activity: Activity,
    private val animationView: LottieAnimationView,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // If the decor view is not a ViewGroup there is nothing to remove from, so the listener
        // returns quietly.
        val decor = (activity.window.decorView as? ViewGroup ?: return)
        decor.removeView(animationView)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
