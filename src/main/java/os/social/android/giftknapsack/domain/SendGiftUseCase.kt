/*
 * Wraps a callback-style gift send request in a suspend call that returns a Result, then copies
 * the sent gift's bag flag onto the returned gift. invoke opens a coroutine scope and hands it to
 * sendGift, which launches the request in that scope and suspends until the success or error
 * callback resumes it.
 */
package os.social.android.giftknapsack.domain

import app.gift.GiftApiModule
import os.social.android.request.data.ApiResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import os.social.android.common.request
import os.social.android.common.requestNoHandler
import os.social.android.giftknapsack.data.GiftSendParam
import os.social.android.request.data.giftknapsack.GiftInfo

/**
 * Sends a gift through the repository; a returned gift keeps the bag flag of the sent one.
 */
class SendGiftUseCase(
    private val repository: GiftApiModule
) {
    suspend operator fun invoke(param: GiftSendParam): Result<GiftInfo> = coroutineScope {
        val res = sendGift(this, param)
        // getOrNull is null on failure, so the flag is copied only for a successful send.
        res.getOrNull()?.isBagGift = param.giftInfo.isBagGift
        res
    }

    private suspend fun sendGift(scope: CoroutineScope, param: GiftSendParam): Result<GiftInfo> =
        suspendCancellableCoroutine { cont ->
            if (param.requestNoHandler) {
                // param.requestNoHandler picks the request helper; either way, each callback turns
                // its value into a Result for the suspended caller.
                scope.requestNoHandler({ repository.send(param) as ApiResponse<Any> }, { cont.resume(Result.success(it as GiftInfo)) }, { cont.resume(Result.failure(it as Throwable)) })
            } else {
                scope.request({ repository.send(param) as ApiResponse<Any> }, { cont.resume(Result.success(it as GiftInfo)) }, { cont.resume(Result.failure(it)) })
            }
        }
}
