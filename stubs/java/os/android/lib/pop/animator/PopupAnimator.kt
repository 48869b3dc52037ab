// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the content's show and dismiss animations.
package os.android.lib.pop.animator

import android.view.View
import os.android.lib.pop.enums.PopupAnimation

open class PopupAnimator(val targetView: View, var animationDuration: Int, val popupAnimation: PopupAnimation) {
    /** The content's resting translation, taken before the show animation moves it. */
    var translationX = 0f
    var translationY = 0f
    /** Set once the popup has left the window: the dismiss animation is then skipped. */
    var detached = false

    open fun initAnimator() {
        detached = false
        translationX = targetView.translationX
        translationY = targetView.translationY
        targetView.alpha = 0f
        when (popupAnimation) {
            PopupAnimation.ScaleAlphaFromCenter -> { targetView.scaleX = .85f; targetView.scaleY = .85f }
            PopupAnimation.TranslateFromTop -> targetView.translationY = -targetView.measuredHeight.toFloat().coerceAtLeast(1f)
            PopupAnimation.TranslateFromBottom -> targetView.translationY = targetView.measuredHeight.toFloat().coerceAtLeast(1f)
        }
    }

    open fun animateShow() {
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(translationY).setDuration(animationDuration.toLong()).start()
    }

    open fun animateDismiss() {
        if (detached) return
        val a = targetView.animate().alpha(0f).setDuration(animationDuration.toLong())
        when (popupAnimation) {
            PopupAnimation.ScaleAlphaFromCenter -> a.scaleX(.85f).scaleY(.85f)
            PopupAnimation.TranslateFromTop -> a.translationY(-targetView.height.toFloat())
            PopupAnimation.TranslateFromBottom -> a.translationY(targetView.height.toFloat())
        }
        // Faded out, the content goes back to its resting place, where a popup shown again takes it from.
        a.withEndAction { targetView.translationY = translationY }.start()
    }
}

/** Slides the content in from the side the animation names. */
open class TranslateAnimator(target: View, duration: Int, animation: PopupAnimation) : PopupAnimator(target, duration, animation)
