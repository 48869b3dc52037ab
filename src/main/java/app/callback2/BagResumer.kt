/*
 * Turns callback results into coroutine resumptions, with kind picking the target's type and
 * whether the argument resumes it as a failure or a success. Any other kind ignores the argument
 * and cancels the login view's rotation animator, if it has one.
 */
package app.callback2

import kotlinx.coroutines.CancellableContinuation
import os.social.android.account.view.LoginSubmitView
import os.social.android.giftknapsack.data.BagResponse
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.error.ApiException

class BagResumer(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // The generic casts are unchecked, so a kind that does not match the target's real
            // type only fails later, where the value is used.
            0 -> (target as CancellableContinuation<BagResponse>).resumeWith(Result.failure(p1 as ApiException))
            1 -> (target as CancellableContinuation<BagResponse>).resumeWith(Result.success(p1 as BagResponse))
            2 -> (target as CancellableContinuation<GiftInfo>).resumeWith(Result.failure(p1 as ApiException))
            3 -> (target as CancellableContinuation<GiftInfo>).resumeWith(Result.success(p1 as GiftInfo))
            else -> (p1 as Throwable?).run {
                (target as LoginSubmitView).rotateAnimator?.cancel()
            }
        }
    }
}
