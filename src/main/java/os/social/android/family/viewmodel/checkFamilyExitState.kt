/*
 * Runs exitFamily and then notifyKickedOutFamilyEvent in one global IO coroutine, but only when
 * userManager's result has isExitFamily set and sessionId is non-empty.
 */
package os.social.android.family.viewmodel

import os.social.android.ext.launchGlobalIO
import os.social.android.family.domain.FamilyManager

private suspend fun FamilyChatViewModel.checkFamilyExitState() {
    val sessionId = FamilyManager.sessionId
    val family = userManager.invoke().getOrNull()

    if (family?.isExitFamily == true && sessionId.isNotEmpty()) {
        launchGlobalIO {
            FamilyManager.exitFamily(sessionId)
            FamilyManager.notifyKickedOutFamilyEvent()
        }
    }
}
