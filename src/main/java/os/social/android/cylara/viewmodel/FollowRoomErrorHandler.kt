/*
 * Turns a failed follow-room request into a null callback, run through the room view model's
 * launchUIWithLifecycle; the exception itself is not passed on.
 */
package os.social.android.cylara.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

class FollowRoomErrorHandler(
    private val viewModel: CylaRaViewModel,
    private val callback: (Any?) -> Unit
) : (ApiException) -> Unit {
    override fun invoke(t: ApiException) {
        viewModel.launchUIWithLifecycle {
            callback(null)
        }
    }
}
