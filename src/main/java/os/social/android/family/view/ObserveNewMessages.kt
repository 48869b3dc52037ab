/*
 * Suspends while collecting newMessageFlow, adding each emitted item to the chat list through
 * AddItemCollector.
 */
package os.social.android.family.view

import os.social.android.family.viewmodel.FamilyChatViewModel

suspend fun observeNewMessages(
    viewModel: FamilyChatViewModel,
    chatView: FamilyChatView,
) {
    viewModel.newMessageFlow.collect(AddItemCollector(chatView, viewModel))
}
