/*
 * Collects viewModel.flow with collectLatest and passes each value to a new
 * CreateObserverCollector. A newer value cancels unfinished work for the previous one, and run
 * suspends until the flow ends or the coroutine is cancelled.
 */
package os.social.android.chat.view

import kotlinx.coroutines.flow.collectLatest
import os.social.android.chat.viewmodel.ChatViewModel
import os.social.android.databinding.ViewChatBinding

private class CreateObserverTask(
    private val viewModel: ChatViewModel,
    private val binding: ViewChatBinding
) {
    suspend fun run() {
        viewModel.flow.collectLatest { value ->
            CreateObserverCollector(binding).emit(value)
        }
    }
}
