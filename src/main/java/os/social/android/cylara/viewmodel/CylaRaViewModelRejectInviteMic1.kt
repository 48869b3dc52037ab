/*
 * Rejects a mic invitation for one room by sending the room id, plus the sid when the user id is
 * not blank, through the shared API client.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import request.putString
import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector
import os.social.android.utils.StringUtils

suspend fun CylaRaViewModel.rejectInviteMic1(
    userId: String, roomId: String
): ApiResponse<*>? {
    val params = LanguageDetector.newHttpClient(repository).run {
        if (!StringUtils.isBlank(userId)) {
            putString("sid", userId)
        }
        putString("roomid", roomId)
        this
    }
    // The nullable response is returned without being inspected.
    return CylaRaApiProvider.getApi().rejectInviter(params)
}
