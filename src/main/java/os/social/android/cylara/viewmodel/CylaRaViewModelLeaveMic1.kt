/*
 * Builds a down-mic request for one room, adding the sid and user id only when present, and sends
 * it through the shared API client.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import request.putString
import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector
import os.social.android.utils.StringUtils

suspend fun CylaRaViewModel.leaveMic1(
    s: String, id: String, id1: String?
): ApiResponse<*>? {
    val params = LanguageDetector.newHttpClient(repository).run {
        if (!StringUtils.isBlank(s)) {
            putString("sid", s)
        }
        putString("roomid", id)
        // A null target id omits the userid field from the request.
        if (id1 != null) {
            putString("userid", id1)
        }
        this
    }
    return CylaRaApiProvider.getApi().downMic(params)
}
