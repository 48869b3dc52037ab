package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import requestparams.newHttpClient
import app.cylara.api.CylaRaApiProvider

internal suspend fun CylaRaViewModel.setManageRequest(
    sid: String,
    roomid: String,
    userid: String?
): ApiResponse? {
    val params = repository.newHttpClient()
    params.d("set", true)
    // A blank sid is left out rather than sent empty; a null userid is likewise omitted.
    if (sid.isNotBlank()) {
        params.f("sid", sid)
    }
    params.f("roomid", roomid)
    if (userid != null) {
        params.f("userid", userid)
    }
    return CylaRaApiProvider.getApi().setManager(params)
}
