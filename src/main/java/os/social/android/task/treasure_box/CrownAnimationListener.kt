/*
 * Passes the end of a crown animation to the completion callback of the user bean held by the
 * crown view. Start, repeat and cancel events are ignored.
 */
package os.social.android.task.treasure_box

import android.animation.Animator

class CrownAnimationListener(
    private val crownView: TreasureBoxCrownView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        crownView.apply {
            userBean?.onCompleted?.invoke()
        }
    }
}
