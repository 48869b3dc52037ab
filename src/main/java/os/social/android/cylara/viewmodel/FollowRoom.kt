package os.social.android.cylara.viewmodel

import app.cylara.api.CylaRaApiProvider
import request.RequestParams
import request.put

/**
 * Uses a bare RequestParams instead of newHttpClient(repository); only room_id and type are sent.
 */
suspend fun CylaRaViewModel.followRoom(
    roomId: String,
    type: Int
) = RequestParams().run {
    val params = this
    params.put("room_id", roomId)
    params.put("type", type)
    CylaRaApiProvider.getApi().followRoom(params)
}
