package os.social.android.cylara.viewmodel

import app.cylara.api.CylaRaApiProvider
import com.google.gson.JsonObject
import request.put

/**
 * Uses a bare JsonObject instead of newHttpClient(repository); only room_id and type are sent.
 */
suspend fun CylaRaViewModel.followRoom(
    roomId: String,
    type: Int
) = JsonObject().run {
    val params = this
    params.put("room_id", roomId)
    params.put("type", type)
    CylaRaApiProvider.getApi().followRoom(params)
}
