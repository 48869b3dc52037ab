/*
 * When the animation this listener is attached to ends, it hides the chat view's top animation
 * background.
 */
package os.social.android.family.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TopAnimationHideListener(private val chatView: FamilyChatView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        chatView.setTopAnimationBgVisible(false)
    }
}
