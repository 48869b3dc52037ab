/*
 * Turns an ApiException into a lifecycle-bound UI task on the given view model, which hands both
 * to handleGameRoomListError.
 */
package os.social.android.main.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

class GameRoomListErrorHandler(
    private val viewModel: GameRoomViewModel
) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        viewModel.launchUIWithLifecycle {
            handleGameRoomListError(viewModel, error)
        }
    }
}
