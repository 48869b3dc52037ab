/*
 * Lazily parses JSON strings held on a session into typed objects and caches them in the session's
 * extra fields, so later calls can reuse the parsed value.
 */
package app.chat

import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSession
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.JsonUtils

fun OSIMSession.resolveDeepChatChanged(): OSIMMessage.MessageDeepChatChanged? {
    // The cached value is returned only while there is no raw deep chat to parse
    if (extraDeepChat != null && deepChat.isNullOrEmpty()) {
        return extraDeepChat as OSIMMessage.MessageDeepChatChanged?
    }
    runCatching {
        // A result that fails isValidOnAPIResult is cached as null, while a parse exception leaves
        // the previous cached value in place.
        extraDeepChat = JsonUtils.fromJson<OSIMMessage.MessageDeepChatChanged>(deepChat, OSIMMessage.MessageDeepChatChanged::class.java)?.takeIf { it.isValidOnAPIResult() }
    }
    return extraDeepChat as OSIMMessage.MessageDeepChatChanged?
}

fun OSIMSession.resolveToUserInfo(): UserInfo? {
    // Parses only when nothing is cached yet, so a cached user info is never refreshed from
    // toInfo.
    if (this.extra == null && !toInfo.isNullOrEmpty()) {
        this.extra = (try {
            JsonUtils.fromJson<UserInfo>(toInfo, UserInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        })
    }
    return this.extra as UserInfo?
}
