/*
 * Keeps a crown animation looping: a start marks the view RUNNING, and an end passes this same
 * listener and play mode to playCrownAnimation through postWithSafeBinding, then marks the view
 * IDE, while a cancel only marks it IDE.
 */
package os.social.android.task.treasure_box

import android.animation.Animator

/**
 * 皇冠动画监听处理
 * */
class CrownAnimatorListener(
    private val crownView: TreasureBoxCrownView,
    private val playMode: TreasureBoxCrownView.CrownPlayMode
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        crownView.updateState(TreasureBoxCrownView.State.RUNNING)
    }

    override fun onAnimationEnd(animation: Animator) {
        crownView.postWithSafeBinding {
            TreasureBoxCrownView.playCrownAnimation(crownView, playMode, this)
        }
        crownView.updateState(TreasureBoxCrownView.State.IDE)
    }

    override fun onAnimationCancel(animation: Animator) {
        crownView.updateState(TreasureBoxCrownView.State.IDE)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
