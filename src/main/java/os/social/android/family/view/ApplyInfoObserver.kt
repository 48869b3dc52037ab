/*
 * Feeds every value of the view model's muteFlow into an ApplyInfoCollector.
 */
package os.social.android.family.view

import os.social.android.family.viewmodel.FamilyChatViewModel

internal suspend fun observeApplyInfo(viewModel: FamilyChatViewModel, view: FamilyChatView) {
    viewModel.muteFlow.collect(ApplyInfoCollector(view))
}
