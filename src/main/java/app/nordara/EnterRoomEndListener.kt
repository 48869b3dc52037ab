/*
 * Resets the enter-room views whether the animation ends or is cancelled: it hides enterView,
 * makes the animation view invisible and moves view back to translationX 0. It then forwards the
 * same callback to an optional delegate.
 */
package app.nordara

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import os.social.android.cylara.view.CylaRaEnterRoomView
import ui.util2.hideSafely
import ui.util2.setInvisibleIf

class EnterRoomEndListener(val enterView: CylaRaEnterRoomView,val view: CylaRaEnterRoomView,private val delegate: AnimatorListenerAdapter?) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        enterView.hideSafely()
        view.binding.run {
            enterAnimationView.setInvisibleIf(true)
            view.translationX = 0f
        }
        // The delegate runs after the reset, so it sees the views already restored.
        delegate?.onAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        enterView.hideSafely()
        view.binding.run {
            enterAnimationView.setInvisibleIf(true)
            view.translationX = 0f
        }
        delegate?.onAnimationEnd(animation)
    }
}
