/*
 * Hands an API failure from the emoji list request to the emoji view model's roomEmojiListError,
 * run through launchUIWithLifecycle.
 */
package os.social.android.cylara.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.error.ApiException

class CylaRaEmojiErrorHandler(
    private val viewModel: CylaRaEmojiViewModel
) : (ApiException) -> Unit {
    override fun invoke(t: ApiException) {
        viewModel.launchUIWithLifecycle {
            viewModel.roomEmojiListError(t)
        }
    }
}
