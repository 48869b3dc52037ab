/*
 * Animator listener whose start and end callbacks both do nothing, leaving any animation it is
 * attached to unchanged.
 */
package gift.combo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ComboAnimListener : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }
}
