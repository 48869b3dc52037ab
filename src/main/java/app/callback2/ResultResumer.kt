package app.callback2

import android.animation.ObjectAnimator
import coroutine.ErrorMapper
import kotlinx.coroutines.CancellableContinuation
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.error.ApiException

/**
 * For kinds 0 to 4 the target is a continuation, and otherwise it is an ObjectAnimator. A kind
 * that does not match the target throws ClassCastException.
 */
class ResultResumer(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> ErrorMapper.resume((target as CancellableContinuation<Unit>), Result.failure(p1 as ApiException))
            1 -> ErrorMapper.resume((target as CancellableContinuation<Unit>), Result.failure(p1 as ApiException))
            2 -> ErrorMapper.resume((target as CancellableContinuation<GiftInfo>), Result.success(p1 as GiftInfo))
            3 -> ErrorMapper.resume(
                (target as CancellableContinuation<Boolean>),
                Result.failure((p1 as ApiException))
            )
            // The Result is passed through unchanged, so the caller decides success or failure.
            4 -> ErrorMapper.resume((target as CancellableContinuation<Any?>), (p1 as Result<Any?>))
            else -> (p1 as Throwable?).run {
                (target as ObjectAnimator).cancel()
            }
        }
    }
}
