package os.social.android.cylara.viewmodel

import app.cylara.api.CylaRaApiProvider
import os.social.android.cylara.data.CylaRaCommonParam

suspend fun CylaRaViewModel.getMicInfos1(sid: String, id: String): Any? {
    // The raw API result is returned unchanged, typed only as Any?.
    val model = CylaRaCommonParam(sid, id)
    return CylaRaApiProvider.getApi().getMicInfo(
        model)
}
