/*
 * Feeds every value of the view model's updateFlow into a LoadLocalCollector.
 */
package os.social.android.family.view

import os.social.android.family.viewmodel.FamilyChatViewModel

internal suspend fun observeLoadLocal(viewModel: FamilyChatViewModel, view: FamilyChatView) {
    viewModel.updateFlow.collect(LoadLocalCollector(view))
}
