/*
 * Builds the set-manager request parameters and posts them to the API's setManager.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import app.callback.LanguageDetector.Companion.newHttpClient
import app.cylara.api.CylaRaApiProvider

internal suspend fun CylaRaViewModel.setManageRequest(
    sid: String,
    roomid: String,
    userid: String?
): ApiResponse<Any>? {
    val params = newHttpClient(repository)
    // set is always true for this call.
    params.addProperty("set", true)
    // A blank sid and a null userid are left out of the request rather than sent empty.
    if (sid.isNotBlank()) {
        params.addProperty("sid", sid)
    }
    params.addProperty("roomid", roomid)
    if (userid != null) {
        params.addProperty("userid", userid)
    }
    return CylaRaApiProvider.getApi().setManager(params)
}
