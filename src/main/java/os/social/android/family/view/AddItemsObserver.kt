/*
 * Feeds every sendFlow value into an AddItemsCollector for this view.
 */
package os.social.android.family.view

import os.social.android.family.viewmodel.FamilyChatViewModel

internal suspend fun observeAddItems(viewModel: FamilyChatViewModel, view: FamilyChatView) {
    viewModel.sendFlow.collect(AddItemsCollector(view))
}
