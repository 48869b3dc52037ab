/*
 * Fetches a user's remote info for this family and, if found, applies it to the chat items on the
 * main context.
 */
package os.social.android.family.viewmodel

import os.social.android.ext.withMainContext
import os.social.android.family.domain.cache.FamilyUserManager

internal suspend fun FamilyChatViewModel.refreshUserInfo(userId: String) {
    FamilyUserManager.getRemoteUserInfo(userId, familyId)?.let {
        withMainContext {
            applyUserInfoUpdate(userId, it)
        }
    }
}
