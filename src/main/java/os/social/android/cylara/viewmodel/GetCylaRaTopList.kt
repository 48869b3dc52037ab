package os.social.android.cylara.viewmodel

import app.cylara.api.CylaRaApiProvider
import app.helper.newHttpClient

suspend fun CylaRaViewModel.getCylaRaTopList(roomId: String) =
    newHttpClient(repository).run {
        // Sends only roomid; no sid is put here.
        put("roomid", roomId)
        CylaRaApiProvider.getApi().getTopList(this)
    }
