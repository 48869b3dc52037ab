/*
 * Parses a command message's JSON content into an enter-chat message, then passes it to
 * emitReadMessage from a lifecycle-bound UI coroutine.
 */
package os.social.android.family.viewmodel

import os.social.android.utils.JsonUtils
import os.android.im.bean.OSIMMessage
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyUserEnterChatMessage

internal fun FamilyChatViewModel.onCommandMessageReceived(message: OSIMMessage) {
    // A null result from JsonUtils ends handling here, so nothing reaches readFlow.
    val enterChatMessage = JsonUtils.fromJson<FamilyUserEnterChatMessage>(
        message.content, FamilyUserEnterChatMessage::class.java
    ) ?: return

    launchUIWithLifecycle {
        emitReadMessage(enterChatMessage)
    }
}
