package os.social.android.cylara.activity

import permission.request.PermissionUtils

/**
 * The room mic operation only runs if RECORD_AUDIO is granted; a denial does nothing more here.
 */
suspend fun CylaRaActivity.showMicOperationCoroutine(position: Int) {
    val permissionSuccess = PermissionUtils.requestPermissions(
        this,
        *permissions,
        titleRes = 0,
        messageRes = 0,
    )
    if (permissionSuccess) {
        viewModel.operateMic(getSessionId(), getRoomId(), position)
    }
}
