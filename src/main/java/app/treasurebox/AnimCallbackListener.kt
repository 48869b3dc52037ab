/*
 * One animator listener serves two jobs, picked by the constructor that built it and stored in
 * kind. The treasure box form shows the holder's icon when the animation starts and posts an
 * action to the entry view. On end it hides the icon, marks the entry Completed and posts a second
 * action with the entry record. The Lottie form waits for end or cancel, clears the view's login
 * animation tag and resumes the continuation. target and continuation are kept as Any and cast in
 * each callback according to kind.
 */
package app.treasurebox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.callbacks.ResultSinkCallback
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CancellableContinuation
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.task.treasure_box.EntryViewPair
import os.social.android.task.treasure_box.TreasureBoxState
import unnamed.ViewActionHandler

/**
 * 공통 애니메이션 리스너.
 * - kind = 0: 보물상자 아이콘 표시/숨김 후 엔트리 뷰에 액션 전달 및 상태 갱신
 * - kind = 1: Lottie 애니메이션 종료/취소 시 태그 해제 후 코루틴 재개
 */
class AnimCallbackListener : AnimatorListenerAdapter {
    private val kind: Int
    private val target: Any
    /**
     * Holds an EntryViewPair when kind is 0 and a CancellableContinuation when kind is 1.
     */
    private val continuation: Any

    constructor(holder: TreasureBoxAnimator, pair: EntryViewPair) {
        kind = 0
        target = holder
        continuation = pair
    }

    constructor(animationView: LottieAnimationView, cont: CancellableContinuation<Unit>) {
        kind = 1
        target = animationView
        continuation = cont
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {
                (target as TreasureBoxAnimator).icon.visibility = View.VISIBLE
                val pair = continuation as EntryViewPair
                pair.entryView.postWithSafeBinding { ResultSinkCallback(4)(this) }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (target as TreasureBoxAnimator).icon.visibility = View.GONE
                val pair = continuation as EntryViewPair
                pair.entryView.apply {
                    // State is set before the post, so the posted handler already sees Completed
                    // when it runs.
                    state = TreasureBoxState.Completed
                    postWithSafeBinding { ViewActionHandler(20, this@apply, pair.entryRecord)(this) }
                }
            }
            else -> {
                super.onAnimationEnd(animation)
                (target as LottieAnimationView).setTag(LoginAnimationManager.loginTagAnimation, null as Any?)
                @Suppress("UNCHECKED_CAST")
                val cont = continuation as CancellableContinuation<Unit>
                // Android calls onAnimationEnd after onAnimationCancel, so both paths can fire for
                // one run; the isActive check keeps the second call, or one after the coroutine
                // was cancelled, from resuming it again.
                if (cont.isActive) cont.resumeWith(Result.success(Unit))
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            1 -> {
                super.onAnimationCancel(animation)
                (target as LottieAnimationView).setTag(LoginAnimationManager.loginTagAnimation, null as Any?)
                @Suppress("UNCHECKED_CAST")
                val cont = continuation as CancellableContinuation<Unit>
                if (cont.isActive) cont.resumeWith(Result.success(Unit))
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
