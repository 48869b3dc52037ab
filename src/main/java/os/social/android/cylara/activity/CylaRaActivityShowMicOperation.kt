/*
 * Asks for the activity's permissions and, only if they are granted, has the view model apply for
 * the mic at the given position.
 */
package os.social.android.cylara.activity

import permission.request.requestPermissions

suspend fun CylaRaActivity.showMicOperationCoroutine(position: Int) {
    val permissionSuccess = requestPermissions(
        this,
        permissions,
        requestLimitDay = 0,
        setDialogLimitDay = 0,
    )
    if (permissionSuccess) {
        viewModel.applyMic(sessionId, roomId, position)
    }
}
