/*
 * Parses a family user info change from the IM message's JSON content, refetches that user's info
 * from remote, then passes the user id to each family listener's onError on the main context.
 */
package os.social.android.family.domain

import os.social.android.utils.JsonUtils
import os.android.im.bean.OSIMMessage
import os.social.android.ext.withMainContext
import os.social.android.family.data.FamilyUserInfoChangedMessage
import os.social.android.family.domain.cache.FamilyUserManager

private suspend fun handleFamilyGlobalCommandMessage3(imMessage: OSIMMessage) {
    val familyUserInfoChangedMessage =
        JsonUtils.fromJson<FamilyUserInfoChangedMessage>(imMessage.content, FamilyUserInfoChangedMessage::class.java)
            ?: return
    // Unparseable content or a null or empty userid ends handling before any fetch or
    // notification.
    val userId = familyUserInfoChangedMessage.userid ?: return
    if (userId.length <= 0) {
        return
    }
    FamilyUserManager.getRemoteUserInfo(userId, "")
    withMainContext {
        FamilyManager.familyListeners.forEach { listener -> listener.onError(userId) }
    }
}
