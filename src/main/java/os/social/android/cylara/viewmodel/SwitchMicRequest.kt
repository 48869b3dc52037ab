/*
 * Switches the user's mic in a room, choosing the endpoint by cur; unlike the sibling helpers, its
 * result is non-null.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import app.callback.LanguageDetector.Companion.newHttpClient
import app.cylara.api.CylaRaApiProvider

internal suspend fun CylaRaViewModel.switchMicRequest(
    cur: Boolean,
    sid: String,
    roomid: String
): ApiResponse<Any> {
    val params = newHttpClient(repository)
    // sid is sent only when it is not blank.
    if (sid.isNotBlank()) {
        params.addProperty("sid", sid)
    }
    params.addProperty("roomid", roomid)
    // true calls turnOnMic, false calls turnOffMic; both get the same sid and roomid parameters.
    return if (cur) {
        CylaRaApiProvider.getApi().turnOnMic(params)
    } else {
        CylaRaApiProvider.getApi().turnOffMic(params)
    }
}
