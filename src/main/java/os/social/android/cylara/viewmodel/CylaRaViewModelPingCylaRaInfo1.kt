/*
 * Sends a heartbeat through the shared API client, carrying the room and source only when they are
 * known, and returns the raw response.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import request.putString
import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector
import os.social.android.utils.StringUtils

suspend fun CylaRaViewModel.pingCylaRaInfo1(
    userId: String, roomId: String?, sourceId: String?
): ApiResponse<*>? {
    val params = LanguageDetector.newHttpClient(repository).run {
        if (!StringUtils.isBlank(userId)) {
            putString("sid", userId)
        }
        // Null room or source ids are left out, so with both null the heartbeat carries at most
        // the sid.
        if (roomId != null) {
            putString("roomid", roomId)
        }
        if (sourceId != null) {
            putString("from", sourceId)
        }
        this
    }
    return CylaRaApiProvider.getApi().heartbeat(params)
}
