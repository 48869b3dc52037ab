/*
 * Finishes a suspended room-list load. It first records the response's last index for the event
 * type in the use case's roomIds map. It then resumes the caller with the param paired with the
 * response, or with an error when no response arrived.
 */
package app.callback2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import os.social.android.cylara.data.CylaRaCustomEventRoomParam
import os.social.android.cylara.data.CylaRaCustomEventRoomResponse
import os.social.android.main.domain.GetCustomEventRoomsUseCase
import os.social.android.request.error.ApiException

class CylaRaListHandler(
    private val scope: CoroutineScope,
    private val domain: GetCustomEventRoomsUseCase,
    private val param: CylaRaCustomEventRoomParam,
    private val continuation: CancellableContinuation<Any?>,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val response = p1 as CylaRaCustomEventRoomResponse?
        // Failures while storing the index or resuming are swallowed
        runCatching {
            val roomIds = domain.roomIds
            val eventType = param.eventType
            // A null response, or a response whose lastIndex is null, stores "-1" for this event
            // type.
            roomIds.put(eventType, response?.lastIndex ?: "-1")
            if (response != null) {
                continuation.resumeWith(Result.success(Pair(param, response)))
            } else {
                // A missing response becomes an ApiException with code -1, so the caller handles
                // it as a failure.
                continuation.resumeWith(
                    Result.failure(
                        ApiException(
                            -1,
                            "list empty",
                            null
                        )
                    )
                )
            }
        }
    }
}
