/*
 * Wraps the view model as a SessionUnlockInfo callback, and each call launches
 * getSessionUnlockInfoCoroutine in viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package os.social.android.chat.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import os.social.android.request.data.chat.SessionUnlockInfo

class UnlockInfoLauncher(private val viewModel: ChatViewModel) : (SessionUnlockInfo) -> Unit {
    override fun invoke(it: SessionUnlockInfo) {
        viewModel.viewModelScope.launch {
            getSessionUnlockInfoCoroutine(this@UnlockInfoLauncher.viewModel, it)
        }
    }
}
