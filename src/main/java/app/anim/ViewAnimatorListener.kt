package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends a one-shot view animation by [type]; 0: the floating heart has faded out, so it goes back
 * to its resting size and stays hidden until the next run shows it again.
 */
class ViewAnimatorListener(private val view: View, private val type: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (type == 0) {
            view.scaleX = 1f
            view.scaleY = 1f
            view.alpha = 0f
        }
    }
}
