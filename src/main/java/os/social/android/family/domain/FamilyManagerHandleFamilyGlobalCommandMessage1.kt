/*
 * Notifies every family listener's onClose on the main context, then refreshes the family session
 * and this user's family user infos from remote.
 */
package os.social.android.family.domain

import os.social.android.ext.withMainContext
import os.social.android.family.domain.cache.FamilyUserManager

private suspend fun handleFamilyGlobalCommandMessage1() {
    withMainContext {
        FamilyManager.familyListeners.forEach { listener -> listener.onClose() }
    }
    FamilySessionManager.refreshFamilySessionInfoRemote()
    FamilyUserManager.getRemoteMyFamilyUserInfos("")
}
