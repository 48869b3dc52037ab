/*
 * Resumes continuations of several result types through one callback shape, with kind picking the
 * cast and the outcome. Kinds 0, 1 and 3 fail with an ApiException, and kind 2 succeeds with a
 * GiftInfo.
 */
package app.callback2

import android.animation.ObjectAnimator
import kotlinx.coroutines.CancellableContinuation
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.error.ApiException

class ResultResumer(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as CancellableContinuation<Unit>).resumeWith(Result.failure(p1 as ApiException))
            1 -> (target as CancellableContinuation<Unit>).resumeWith(Result.failure(p1 as ApiException))
            2 -> (target as CancellableContinuation<GiftInfo>).resumeWith(Result.success(p1 as GiftInfo))
            3 -> (target as CancellableContinuation<Boolean>).resumeWith(
                Result.failure((p1 as ApiException))
            )
            // Kind 4 passes an already built Result through unchanged, so the caller decides
            // success or failure.
            4 -> (target as CancellableContinuation<Any?>).resumeWith((p1 as Result<Any?>))
            else -> (p1 as Throwable?).run {
                (target as ObjectAnimator).cancel()
            }
        }
    }
}
