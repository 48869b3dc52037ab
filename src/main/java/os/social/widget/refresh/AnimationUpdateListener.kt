/*
 * Feeds each animated value into the kernel's moveSpinner.
 */
package os.social.widget.refresh

import android.animation.ValueAnimator

class AnimationUpdateListener(
    val animateRunnable: AnimateRunnable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val smartRefreshLayout = animateRunnable.layout

        // Updates are dropped once reboundAnimator has been cleared or when there is no refresh
        // content.
        if (smartRefreshLayout.reboundAnimator != null && smartRefreshLayout.refreshContent != null) {
            smartRefreshLayout.kernel.moveSpinner((animation.animatedValue as Int), true)
        }
    }
}
