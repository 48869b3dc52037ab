/*
 * Wraps the two ids in a common parameter object and requests mic info through the shared API
 * client, suspending until the call finishes.
 */
package os.social.android.cylara.viewmodel

import app.cylara.api.CylaRaApiProvider
import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.cylara.data.CylaRaMicInfoResponse
import os.social.android.request.data.ApiResponse

suspend fun CylaRaViewModel.getMicInfos1(sid: String, id: String): ApiResponse<CylaRaMicInfoResponse> {
    // The raw API result is returned unchanged.
    val model = CylaRaCommonParam(id, sid)
    return CylaRaApiProvider.getApi().getMicInfo(
        model)
}
