/*
 * Requests room detail through getRoomDetail, adding optional parameters to a client from
 * newHttpClient(repository).
 */
package os.social.android.cylara.viewmodel

import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector.Companion.newHttpClient
import request.put
import os.social.android.utils.StringUtils

suspend fun CylaRaViewModel.getCylaRaInfo(
    sid: String,
    roomId: String?,
    from: String?
) = newHttpClient(repository).run {
    // An empty sid is left out rather than sent blank.
    if (!StringUtils.isEmpty(sid)) put("sid", sid)
    // A null roomId or from leaves that key out entirely.
    roomId?.let { put("roomid", it) }
    from?.let { put("from", it) }
    CylaRaApiProvider.getApi().getRoomDetail(this)
}
