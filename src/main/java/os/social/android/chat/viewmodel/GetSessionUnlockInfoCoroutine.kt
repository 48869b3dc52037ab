/*
 * Forwards the given unlock info unchanged to the view model's flow.
 */
package os.social.android.chat.viewmodel

import os.social.android.request.data.chat.SessionUnlockInfo

suspend fun getSessionUnlockInfoCoroutine(
    viewModel: ChatViewModel,
    unlockInfo: SessionUnlockInfo
) {
    viewModel.flow.emit(unlockInfo)
}
