/*
 * Loads one page of rooms for a custom event as a suspend call and returns a Result holding the
 * request param paired with its response. invoke builds a CylaRaCustomEventRoomParam from the
 * cursor, a page size of 20, the event id and a room id stored per event in roomIds. getData then
 * turns the callback-style request into a coroutine that resumes through one of two handlers.
 */
package os.social.android.main.domain

import app.cylara.api.CylaRaApiProvider
import app.callback2.CylaRaListHandler
import app.callback2.GuideTaskHandler
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import os.social.android.cylara.data.CylaRaCustomEventRoomResponse
import os.social.android.cylara.data.CylaRaCustomEventRoomParam
import os.social.android.common.request

class GetCustomEventRoomsUseCase {

    /**
     * Room id per custom event id, sent with each request; within this class entries are only
     * removed, never added.
     */
    val roomIds = ConcurrentHashMap<Int, String>()

    suspend operator fun invoke(
        action: Int,
        customEventId: Int,
        cursor: String?
    ): Result<CustomEventEntity> =
        coroutineScope {
            // Action 0 drops the stored room id, so this request sends "0" for that event.
            if (action == 0) {
                try{
                    roomIds.remove(customEventId)
                }catch (e:Throwable){

                }
            }
            // A missing cursor and a missing stored id both become "0"; for example, a first load
            // of event 7 sends cursor "0" and id "0".
            val cursor = cursor ?: "0"
            val id = roomIds[customEventId] ?: "0"
            return@coroutineScope getData(
                this,
                CylaRaCustomEventRoomParam(cursor, 20, customEventId, id).apply {
                    uiAction = action
                })
        }

    /**
     * Suspends until one of the handlers resumes the continuation. CylaRaListHandler also
     * receives this use case and the param.
     */
    private suspend fun getData(scope: CoroutineScope, param: CylaRaCustomEventRoomParam): Result<CustomEventEntity> =
        runCatching { suspendCancellableCoroutine<Any?> { continuation ->
            scope.request(
                { CylaRaApiProvider.getApi().getActivityRoomList(param) as os.social.android.request.data.ApiResponse<Any> },
                CylaRaListHandler(scope,  this, param, continuation as CancellableContinuation<Any?>),
                GuideTaskHandler(0, scope,  continuation)
            )
        } as CustomEventEntity }
}

/** One loaded page of custom-event rooms with the request that loaded it. */
typealias CustomEventEntity = Pair<CylaRaCustomEventRoomParam, CylaRaCustomEventRoomResponse>
