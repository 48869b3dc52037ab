package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import requestparams.newHttpClient
import app.cylara.api.CylaRaApiProvider

internal suspend fun CylaRaViewModel.unlockMicRequest(
    sid: String,
    roomid: String,
    pos: Int
): ApiResponse? {
    val params = repository.newHttpClient()
    if (sid.isNotBlank()) {
        params.f("sid", sid)
    }
    params.f("roomid", roomid)
    params.e("pos", pos)
    // Unlocking reuses the lockMic call, with action always set to 2 for this request.
    params.e("action", 2)
    return CylaRaApiProvider.getApi().lockMic(params)
}
