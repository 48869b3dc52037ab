/*
 * Feeds every readFlow value into an EnterRoomCollector tied to this view and the given lifecycle
 * scope.
 */
package os.social.android.family.view

import androidx.lifecycle.LifecycleCoroutineScope
import os.social.android.family.viewmodel.FamilyChatViewModel

internal suspend fun observeEnterRoom(
    viewModel: FamilyChatViewModel,
    view: FamilyChatView,
    scope: LifecycleCoroutineScope,
) {
    viewModel.readFlow.collect(EnterRoomCollector(view, scope))
}
