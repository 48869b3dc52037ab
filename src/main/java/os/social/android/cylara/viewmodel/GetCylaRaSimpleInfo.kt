/*
 * Fetches the lighter room info through getRoomInfo, putting its parameters on a client from
 * newHttpClient(repository).
 */
package os.social.android.cylara.viewmodel

import request.put
import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector.Companion.newHttpClient
import os.social.android.utils.StringUtils

/**
 * Sends the same keys as getCylaRaInfo; only the endpoint differs.
 */
suspend fun CylaRaViewModel.getCylaRaSimpleInfo(
    sid: String,
    roomId: String?,
    from: String?
) = newHttpClient(repository).run {
    // sid is added only when non-empty, so an empty session id is never sent.
    if (!StringUtils.isEmpty(sid)) put("sid", sid)
    // A null roomId skips the key instead of sending null.
    roomId?.let { put("roomid", it) }
    from?.let { put("from", it) }
    CylaRaApiProvider.getApi().getRoomInfo(this)
}
