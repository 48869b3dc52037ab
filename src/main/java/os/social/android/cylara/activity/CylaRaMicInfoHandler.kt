/*
 * Passes the response's mic list and timestamp to refreshAllMics, tagging the refresh as coming
 * from "request".
 */
package os.social.android.cylara.activity

import os.social.android.cylara.data.CylaRaMicInfoResponse

internal suspend fun CylaRaActivity.handleMicInfoResponse(
    response: CylaRaMicInfoResponse,
) {
    refreshAllMics(response.micInfos, response.timeStamp, "request")
}
