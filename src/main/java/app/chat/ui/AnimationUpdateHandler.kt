package app.chat.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Update listener of the chat's first-reply reward animation: kind 0 removes the inflated reward
 * view from sight once the animation has played to its end.
 */
class AnimationUpdateHandler(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0 && animation.animatedFraction >= 1f) view.visibility = View.GONE
    }
}
