/*
 * Sends the room id from startParam and the entered password to the server's password check and
 * returns its API response wrapper.
 */
package os.social.android.cylara.domain

import request.put
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.cylara.data.CylaRaPwdCheckResponse
import os.social.android.cylara.data.CylaRaStartParam

internal suspend fun verifyRoomPassword(
    provider: RoomRequests,
    startParam: CylaRaStartParam,
    password: String
): ApiResponse<CylaRaPwdCheckResponse> {
    val roomId = startParam.roomId
    // One JSON body carries both keys, room_id and password, and is sent through
    // CylaRaApiProvider.getApi().
    val params = JsonObject()
    params.put("room_id", roomId)
    params.put("password", password)
    return CylaRaApiProvider.getApi().verifyRoomPassword(params)
}
