package os.social.android.profile.weight

import android.animation.Animator
import androidx.core.view.isVisible

/**
 * Shows the chat views when the greet-to-chat fade starts and switches to [ProfileGreetChatView.State.CHAT] when it ends.
 */
class ChatTransitionListener(val view: ProfileGreetChatView) : Animator.AnimatorListener {
    /**
     * Chat views become visible when the fade starts so their 0 → 1 alpha is seen; the greet views
     * are hidden only once the state setter runs at the end.
     */
    override fun onAnimationStart(animation: Animator) {
        with(view.binding) {
            chatHeartView.isVisible = true
            chatTextView.isVisible = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        view.state = ProfileGreetChatView.State.CHAT
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
