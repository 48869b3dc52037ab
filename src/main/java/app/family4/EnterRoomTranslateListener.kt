/*
 * Moves the enter-room view to the given horizontal offset as the animation starts, so it begins
 * from there.
 */
package app.family4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import os.social.android.family.view.FamilyEnterRoomView

class EnterRoomTranslateListener(
    val view: FamilyEnterRoomView,
    val translationX: Float,
) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.translationX = translationX
    }
}
