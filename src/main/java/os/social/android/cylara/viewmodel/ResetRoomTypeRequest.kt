/*
 * Sends a room's new base configuration to the repository's resetRoomType; a null sid goes out as
 * an empty string.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.cylara.RoomBaseConfig

internal suspend fun CylaRaViewModel.resetRoomTypeRequest(
    sid: String?,
    roomId: String,
    requestParam: RoomBaseConfig
): ApiResponse<Any>? {
    return repository.resetRoomType(roomId, sid.orEmpty(), requestParam)
}
