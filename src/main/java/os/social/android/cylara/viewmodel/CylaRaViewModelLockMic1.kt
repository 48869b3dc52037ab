/*
 * Sends a lock request for one mic position in a room, always with action 1, through the shared
 * API client and returns the raw response.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import request.putString
import request.putNumber
import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector
import os.social.android.utils.StringUtils

suspend fun CylaRaViewModel.lockMic1(
    userId: String, roomId: String, micIndex: Int
): ApiResponse<*>? {
    /**
     * ControlMic
     * sid
     * roomid
     * pos: Int
     * action: 1 - Lock
     */
    val params = LanguageDetector.newHttpClient(repository).run {
        // A blank user id drops the sid field rather than sending it empty.
        if (!StringUtils.isBlank(userId)) {
            putString("sid", userId)
        }
        putString("roomid", roomId)
        // The position is sent as given, with no range check here.
        putNumber("pos", micIndex)
        putNumber("action", 1)
        this
    }
    return CylaRaApiProvider.getApi().lockMic(params)
}
