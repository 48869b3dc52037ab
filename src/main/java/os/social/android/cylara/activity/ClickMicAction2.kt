/*
 * Requests a copy of the activity's permissions and applies for the mic at the given index only
 * when the request succeeds.
 */
package os.social.android.cylara.activity

import permission.request.requestPermissions

internal suspend fun CylaRaActivity.clickMicAction2(index: Int) {
    if (
        requestPermissions(
            this,
            permissions.copyOf(),
            0,
            0,
        )
    ) {
        viewModel.applyMic(
            sessionId,
            roomId,
            index,
        )
    }
}
