/*
 * Fetches a room's rank list through getRoomRankList after adding roomid to a
 * newHttpClient(repository) client.
 */
package os.social.android.cylara.viewmodel

import request.put
import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector.Companion.newHttpClient
suspend fun CylaRaViewModel.getCylaRaTopList(roomId: String) =
    newHttpClient(repository).run {
        put("roomid", roomId)
        CylaRaApiProvider.getApi().getRoomRankList(this)
    }
