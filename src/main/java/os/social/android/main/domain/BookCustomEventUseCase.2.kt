package os.social.android.main.domain

import app.cylara.api.CylaRaApiProvider
import app.callback2.ContinuationInvoker
import app.callback2.ResultResumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import os.social.android.cylara.data.CylaRaCustomEventBookParam
import os.social.android.common.request

class BookCustomEventUseCase {

    /**
     * coroutineScope ties the request to the caller, so cancelling the caller cancels the pending
     * request.
     */
    suspend operator fun invoke(
        action: Int,
        customEventId: String
    ): Result<Unit> =
        coroutineScope {
            return@coroutineScope getData(
                this,
                CylaRaCustomEventBookParam(
                    customEventId
                ).apply {
                    // uiAction rides on the param, which ContinuationInvoker also receives.
                    uiAction = action
                })
        }

    /**
     * Returns only once ContinuationInvoker or ResultResumer resumes the continuation.
     */
    private suspend fun getData(scope: CoroutineScope, param: CylaRaCustomEventBookParam): Result<Unit> =
        suspendCancellableCoroutine{  continuation ->
            request(
                scope = scope,
                call = { CylaRaApiProvider.api.bookCustomEvent(param) },
                doInMain = ContinuationInvoker(continuation, param),
                doInDefault = ResultResumer(continuation)
            )
        }

}
