/*
 * Whether the enter-room animation ends or is cancelled, hides the view and resets its horizontal
 * offset to 0, then forwards the same event to the wrapped listener.
 */
package app.family4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import os.social.android.family.view.FamilyEnterRoomView
import ui.util2.hideSafely

class EnterRoomAnimatorListener(
    val view: FamilyEnterRoomView,
    val animatorListener: AnimatorListenerAdapter,
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.hideSafely()
        view.translationX = 0f
        animatorListener.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        view.hideSafely()
        view.translationX = 0f
        animatorListener.onAnimationCancel(animation)
    }
}
