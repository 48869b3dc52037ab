/*
 * Requests audio permission and, only if it is granted, passes the room name, background id, type,
 * mic mode, label id and uploaded cover file name to the view model.
 */
package os.social.android.cylara.activity

import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.cylara.RoomMicModeInfo
import permission.request.requestPermissions as requestPermissionsSuspend

suspend fun CylaRaCreateActivity.createRoomWithPermission() {
    val permissionSuccess = requestPermissionsSuspend(this, permissions, 0, 0)
    if (permissionSuccess) {
        // Any missing selection falls back to id 1 and a missing upload to an empty file name, so
        // creation does not wait for the cover upload.
        viewModel.createCylaRa(
            binding.tvRoomName.text.toString(),
            (bgAdapter.selectedConfig ?: RoomBaseConfig(1)).id,
            typeAdapter.selectedConfig ?: RoomBaseConfig(1),
            micModeAdapter.selectedMode ?: RoomMicModeInfo(1),
            selectedLabel?.id ?: 1,
            uploadModel?.fileName ?: "",
        )
    }
}
