/*
 * Updates one named room setting through the repository and returns the profile response.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.cylara.CylaRaProfile

internal suspend fun CylaRaViewModel.updateCylaRaSettingRequest(
    sid: String?,
    roomid: String,
    name: String,
    value: String?
): ApiResponse<CylaRaProfile>? {
    // A null value or sid is sent as an empty string.
    return repository.updateRoom(name, value.orEmpty(), roomid, sid.orEmpty())
}
