package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse

internal suspend fun CylaRaViewModel.updateCylaRaSettingRequest(
    sid: String?,
    roomid: String,
    name: String,
    value: String?
): ApiResponse? {
    // Sends one name and value pair; sid and value may be null.
    return repository.updateRoom(sid, roomid, name, value)
}
