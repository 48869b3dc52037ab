/*
 * Feeds every value of the view model's refreshFlow into a WelcomeResponseCollector.
 */
package os.social.android.family.view

import os.social.android.family.viewmodel.FamilyChatViewModel

internal suspend fun observeWelcome(viewModel: FamilyChatViewModel, view: FamilyChatView) {
    viewModel.refreshFlow.collect(WelcomeResponseCollector(view))
}
