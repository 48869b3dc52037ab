// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the content's show and dismiss animations.
package os.android.lib.pop.animator

import android.view.View
import os.android.lib.pop.enums.PopupAnimation

open class PopupAnimator(val targetView: View, var animationDuration: Int, val popupAnimation: PopupAnimation) {
    open fun initAnimator() {
        targetView.alpha = 0f
        when (popupAnimation) {
            PopupAnimation.ScaleAlphaFromCenter -> { targetView.scaleX = .85f; targetView.scaleY = .85f }
            PopupAnimation.TranslateFromTop -> targetView.translationY = -targetView.measuredHeight.toFloat().coerceAtLeast(1f)
            PopupAnimation.TranslateFromBottom -> targetView.translationY = targetView.measuredHeight.toFloat().coerceAtLeast(1f)
        }
    }

    open fun animateShow() {
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f).setDuration(animationDuration.toLong()).start()
    }

    open fun animateDismiss() {
        val a = targetView.animate().alpha(0f).setDuration(animationDuration.toLong())
        when (popupAnimation) {
            PopupAnimation.ScaleAlphaFromCenter -> a.scaleX(.85f).scaleY(.85f)
            PopupAnimation.TranslateFromTop -> a.translationY(-targetView.height.toFloat())
            PopupAnimation.TranslateFromBottom -> a.translationY(targetView.height.toFloat())
        }
        a.start()
    }
}

/** Slides the content in from the side the animation names; translationX/Y are the content's hidden (start) offsets. */
open class TranslateAnimator(target: View, duration: Int, animation: PopupAnimation) : PopupAnimator(target, duration, animation) {
    val translationX: Float get() = 0f
    val translationY: Float get() = when (popupAnimation) {
        PopupAnimation.TranslateFromTop -> -targetView.height.toFloat()
        PopupAnimation.TranslateFromBottom -> targetView.height.toFloat()
        else -> 0f
    }
    /** Set when the popup leaves the window; the next show places the content at its start again. */
    var detached = false

    override fun initAnimator() {
        detached = false
        super.initAnimator()
    }
}
