/*
 * Posts ActionCallback(7) to the entry view when the Lottie animation starts; end, cancel and
 * repeat are ignored.
 */
package app.treasurebox

import android.animation.Animator
import app.sessionui.ActionCallback
import os.social.android.task.treasure_box.TreasureBoxEntryView

/**
 * Lottie 애니메이션 시작 시 엔트리 뷰에 액션 전달
 */
class EntryAnimListener(private val view: TreasureBoxEntryView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.postWithSafeBinding { ActionCallback(7)(this) }
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    /**
     * A looping animation reports each loop here, not to onAnimationStart, so the action is posted
     * once per start.
     */
    override fun onAnimationRepeat(animation: Animator) {}
}
