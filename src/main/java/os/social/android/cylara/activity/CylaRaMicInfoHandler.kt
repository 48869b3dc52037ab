package os.social.android.cylara.activity

import os.social.android.cylara.data.CylaRaMicInfoResponse

internal suspend fun CylaRaActivity.handleMicInfoResponse(
    response: CylaRaMicInfoResponse,
) {
    // Forwards the response timestamp with the mics, tagged with source "request".
    refreshMics(
        micInfos = response.micInfos,
        timeStamp = response.timeStamp,
        source = "request",
    )
}
