/*
 * Forwards an apply-info record into the view model's mute flow; emit may suspend.
 */
package os.social.android.family.viewmodel

import os.social.android.family.data.FamilyApplyInfo

private suspend fun emitMuteApplyInfo(
    viewModel: FamilyChatViewModel,
    applyInfo: FamilyApplyInfo
) {
    viewModel.muteFlow.emit(applyInfo)
}
