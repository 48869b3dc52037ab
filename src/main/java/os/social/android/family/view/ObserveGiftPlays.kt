/*
 * Suspends while collecting the view model's errorFlow, playing each gift pair it emits.
 */
package os.social.android.family.view

import os.social.android.family.viewmodel.FamilyChatViewModel

suspend fun observeGiftPlays(
    viewModel: FamilyChatViewModel,
    chatView: FamilyChatView
) {
    viewModel.errorFlow.collect(GiftPlayCollector(chatView))
}
