/*
 * Books a custom-event room through the API and returns the outcome as a Result, so callers get
 * failures as values.
 */
package os.social.android.main.domain

import app.cylara.api.CylaRaApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import os.social.android.cylara.data.CylaRaCustomEventBookParam

class BookCustomEventUseCase {
    private suspend fun getData(
        scope: CoroutineScope,
        params: CylaRaCustomEventBookParam
    ): Result<Any?> {
        val request: suspend () -> Any? = {
            CylaRaApiProvider.getApi().bookActivityRoom(params)
        }
        // runCatching catches every Throwable, cancellation included, and returns it as a failed
        // Result.
        return runCatching { request() }
    }

    suspend operator fun invoke(roomId: Int,type:String): Result<Any?> {
        return coroutineScope {
            // Type comes before roomId here, the reverse of invoke's own parameter order.
            getData(this, CylaRaCustomEventBookParam(type,roomId))
        }
    }
}
