/*
 * Applies each frame of an Int animation to the description text's width, hiding the text on the
 * first frame and setting the view's animation state to 2 on the last.
 */
package os.social.android.widget

import android.animation.ValueAnimator
import android.view.View

class FreeCallCollapseListener(private val view: FreeCallPromptView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val width = animation.animatedValue as Int
        val animatedFraction = animation.animatedFraction
        val layoutParams = view.binding.descriptionText.layoutParams
        if (animatedFraction == 1f) {
            view.animationState = 2
        } else if (animatedFraction == 0f) {
            view.binding.descriptionText.visibility = View.INVISIBLE
        }
        layoutParams.width = width
        // Keeps the measured height, but before the text has been laid out (height 0) the corner
        // radius is used instead.
        layoutParams.height = if (view.binding.descriptionText.height > 0) {
            view.binding.descriptionText.height
        } else {
            view.cornerRadius
        }
        view.binding.descriptionText.layoutParams = layoutParams
    }
}
