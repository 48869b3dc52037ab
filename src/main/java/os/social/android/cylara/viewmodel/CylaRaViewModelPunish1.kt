/*
 * Builds a punishment request naming the room, the target member and the punishment type code,
 * then sends it through the shared API client and returns its raw response.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import request.putString
import request.putNumber
import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector
import os.social.android.request.data.cylara.PunishType
import os.social.android.utils.StringUtils

suspend fun CylaRaViewModel.punish1(
    userId: String, roomId: String, targetId: String, punishType: PunishType, muteTime: String
): ApiResponse<*>? {
    // The duration is only sent for a mute
    val params = LanguageDetector.newHttpClient(repository).run {
        // The type field takes the enum's own type value.
        putNumber("type", punishType.type)
        if (!StringUtils.isBlank(userId)) {
            putString("sid", userId)
        }
        putString("roomid", roomId)
        putString("userid", targetId)
        if (punishType == PunishType.Mute) {
            // The duration is sent as the raw string given, without parsing or checks.
            putString("duration", muteTime)
        }
        this
    }
    return CylaRaApiProvider.getApi().punishMember(params)
}
