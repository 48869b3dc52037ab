package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import requestparams.newHttpClient
import app.cylara.api.CylaRaApiProvider

internal suspend fun CylaRaViewModel.switchMicRequest(
    cur: Boolean,
    sid: String,
    roomid: String
): ApiResponse {
    val params = repository.newHttpClient()
    if (sid.isNotBlank()) {
        params.f("sid", sid)
    }
    params.f("roomid", roomid)
    // True calls the turn-on endpoint and false the turn-off one; both get the same params. A
    // blank sid is omitted.
    return if (cur) {
        CylaRaApiProvider.getApi().turnOnMic(params)
    } else {
        CylaRaApiProvider.getApi().turnOffMic(params)
    }
}
