/*
 * Asks the server whether the room named by startParam.roomId is locked and returns the API
 * response wrapper.
 */
package os.social.android.cylara.domain

import request.put
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.cylara.data.CylaRaLockResponse
import os.social.android.cylara.data.CylaRaStartParam

internal suspend fun checkRoomLocked(
    provider: RoomRequests,
    startParam: CylaRaStartParam
): ApiResponse<CylaRaLockResponse> {
    val roomId = startParam.roomId
    // The request body is a JSON object with one key, room_id.
    val params = JsonObject()
    params.put("room_id", roomId)
    return CylaRaApiProvider.getApi().isRoomLocked(params)
}
