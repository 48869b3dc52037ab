/*
 * Builds an enter-room request on a client from newHttpClient(repository) and sends it through
 * enterRoom.
 */
package os.social.android.cylara.viewmodel

import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector.Companion.newHttpClient
import request.put
import os.social.android.utils.StringUtils

suspend fun CylaRaViewModel.enterCylaRa(
    sid: String,
    roomId: String,
    userId: String
) = newHttpClient(repository).run {
    // sid is added only when StringUtils.isEmpty reports it non-empty.
    if (!StringUtils.isEmpty(sid)) put("sid", sid)
    put("roomid", roomId)
    // userId is sent under the password_code key, and only when non-empty.
    if (userId.isNotEmpty()) put("password_code", userId)
    CylaRaApiProvider.getApi().enterRoom(this)
}
