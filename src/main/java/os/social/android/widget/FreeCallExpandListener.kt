/*
 * Applies each frame of an Int animation to the description text's width, showing the text on the
 * first frame; on the last it sets animation state 0 and starts the auto-hide timer if one exists.
 */
package os.social.android.widget

import android.animation.ValueAnimator
import android.view.View

class FreeCallExpandListener(private val view: FreeCallPromptView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val width = animation.animatedValue as Int
        val layoutParams = view.binding.descriptionText.layoutParams
        val animatedFraction = animation.animatedFraction
        if (animatedFraction == 1f) {
            view.animationState = 0
            view.autoHideTimer?.start()
        } else if (animatedFraction == 0f) {
            view.binding.descriptionText.visibility = View.VISIBLE
        }
        layoutParams.width = width
        // Height falls back to the corner radius while the text has no measured height yet.
        layoutParams.height = if (view.binding.descriptionText.height > 0) {
            view.binding.descriptionText.height
        } else {
            view.cornerRadius
        }
        view.binding.descriptionText.layoutParams = layoutParams
    }
}
