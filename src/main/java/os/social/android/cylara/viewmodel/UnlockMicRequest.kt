/*
 * Posts a lockMic request for one mic seat with a fixed action value of 2, adding sid only when it
 * is not blank.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import app.callback.LanguageDetector.Companion.newHttpClient
import app.cylara.api.CylaRaApiProvider

internal suspend fun CylaRaViewModel.unlockMicRequest(
    sid: String,
    roomid: String,
    pos: Int
): ApiResponse<Any>? {
    val params = newHttpClient(repository)
    if (sid.isNotBlank()) {
        params.addProperty("sid", sid)
    }
    params.addProperty("roomid", roomid)
    // pos is passed on unchanged, with no range check here.
    params.addProperty("pos", pos)
    params.addProperty("action", 2)
    return CylaRaApiProvider.getApi().lockMic(params)
}
