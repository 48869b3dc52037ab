/*
 * Filters instant messages for the room and dispatches them. Only messages with sessionType 3 and
 * a non-empty id not seen before are processed. Listed chat content types go to handleChatMessage
 * on the Default dispatcher, and each resulting ChatItem is passed to the caller's handler. Type
 * 106092 stores the parsed pkId in CylaRaPkFeature.currentPkId, and 106095 clears it.
 */
package os.social.android.cylara.domain

import chat.ChatItem
import java.util.concurrent.CopyOnWriteArraySet
import os.social.android.utils.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import os.android.im.bean.OSIMMessage
import os.social.android.cylara.pk.data.CylaRaPkStartMessageContent
import os.social.android.cylara.pk.ui.CylaRaPkFeature

class CylaRaMessageHandler {
  /**
   * Each id is recorded before dispatch, so a redelivered message is dropped.
   */
  val handledMessageIds = CopyOnWriteArraySet<String>()
  val chatContentTypes = CopyOnWriteArraySet<Int>(
    listOf(106004, 106005, 106006, 106060, 106076, 106084, 106091)
  )

  fun handleMessage(
    scope: CoroutineScope,
    message: OSIMMessage,
    handler: suspend (ChatItem) -> Unit
  ) {
    if (message.sessionType != 3) return
    if (message.messageId.isNullOrEmpty()) return
    if (handledMessageIds.contains(message.messageId ?: "")) return
    message.messageId?.let { handledMessageIds.add(it) }

    if (chatContentTypes.contains(message.contentType)) {
      // The coroutine runs in the caller's scope, so cancelling that scope cancels pending chat
      // handling.
      scope.launch(Dispatchers.Default) {
        handleChatMessage(this, message) { handler(it) }
      }
    }

    when (message.contentType) {
      106092 -> {
        // Null content or a failed parse leaves currentPkId unchanged.
        message.content
          ?.let { JsonUtils.fromJson<CylaRaPkStartMessageContent>(it, CylaRaPkStartMessageContent::class.java) }
          ?.let { CylaRaPkFeature.currentPkId = it.pkId }
      }

      106095 -> {
        CylaRaPkFeature.currentPkId = ""
      }
    }
  }
}
