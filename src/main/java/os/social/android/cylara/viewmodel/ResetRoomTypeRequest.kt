package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.cylara.RoomBaseConfig

/**
 * Passes sid through unchanged, so a null sid reaches the repository.
 */
internal suspend fun CylaRaViewModel.resetRoomTypeRequest(
    sid: String?,
    roomId: String,
    requestParam: RoomBaseConfig
): ApiResponse? {
    return repository.resetRoomType(sid, roomId, requestParam)
}
