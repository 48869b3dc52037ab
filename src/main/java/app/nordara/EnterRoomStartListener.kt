/*
 * When the animation starts, places enterView at the given horizontal offset and shows targetView,
 * so the view first appears already shifted by that offset.
 */
package app.nordara

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import os.social.android.cylara.view.CylaRaEnterRoomView
import ui.util2.showView

class EnterRoomStartListener(val enterView: CylaRaEnterRoomView,val translationX: Float,val targetView: CylaRaEnterRoomView
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        enterView.translationX = translationX
        targetView.showView()
    }
}
