/*
 * Turns one incoming IM message into a ChatItem. The message's content type code selects both a
 * view type and the class its JSON content is parsed into. A filter step then decides whether the
 * item is dropped. Surviving items go to callback, and anything callback throws is logged rather
 * than passed to the caller.
 */
package os.social.android.cylara.domain

import app.util.CommonUtils
import os.social.android.utils.JsonUtils
import kotlinx.coroutines.CoroutineScope
import chat.ChatItem
import os.android.im.bean.OSIMMessage
import os.social.android.cylara.data.CylaRaChatItemViewType
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.CylaRaPraiseAction
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.rtc.CylaRaCenter

/**
 * Because the function is inline with a crossinline callback, the suspend lambda is inlined but
 * cannot return non-locally from handleChatMessage.
 */
internal suspend inline fun CylaRaMessageHandler.handleChatMessage(
    scope: CoroutineScope,
    message: OSIMMessage,
    crossinline callback: suspend (ChatItem) -> Unit,
) {
    // Map the IM content type to a chat list item and parse its payload
    val chatItem = when (message.contentType) {
        // Each branch keeps the original OSIMMessage on the ChatItem and only sets content; 106004
        // and 106005 parse into the same CylaRaMessage class but get different view types.
        106004 -> {
            ChatItem(
                CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_TIPS,
                message
            ).apply {
                content = JsonUtils.fromJson(message.content, CylaRaMessage::class.java)
            }
        }
        106005 -> {
            ChatItem(
                CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_TEXT,
                message
            ).apply {
                content = JsonUtils.fromJson(message.content, CylaRaMessage::class.java)
            }
        }
        106006 -> {
            ChatItem(
                CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_GIFT,
                message
            ).apply {
                content = JsonUtils.fromJson(message.content, GiftInfo::class.java)
            }
        }
        106060 -> {
            ChatItem(
                CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_BROADCAST,
                message
            ).apply {
                content = JsonUtils.fromJson(
                    message.content,
                    CylaRaBroadcast.CylaRaCommonBroadcast::class.java
                )
            }
        }
        106076 -> {
            ChatItem(
                CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_EMOJI,
                message
            ).apply {
                content = JsonUtils.fromJson(
                    message.content,
                    CylaRaEmojiMessageContent::class.java
                )
            }
        }
        106084 -> {
            ChatItem(
                CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_RED_PACKET,
                message
            ).apply {
                content = JsonUtils.fromJson(
                    message.content,
                    CylaRaRedPacket::class.java
                )
            }
        }
        106091 -> {
            ChatItem(
                CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_PRISE,
                message
            ).apply {
                content = JsonUtils.fromJson(
                    message.content,
                    CylaRaPraiseAction::class.java
                )
            }
        }
        else -> {
            // Unknown content types are shown as plain text and parsed as CylaRaMessage.
            ChatItem(
                CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_TEXT,
                message
            ).apply {
                content = JsonUtils.fromJson(message.content, CylaRaMessage::class.java)
            }
        }
    }
    // modeAhead is true when the item must not reach callback. Only codes 106076, 106004, 106005
    // and 106060 can set it; every other type, including the fallback, always passes.
    val modeAhead = when (chatItem.message.contentType) {
        106076 -> {
            // An emoji message is dropped when showInChatList is false; if the cast yields null,
            // the item is kept.
            val content = chatItem.content as? CylaRaEmojiMessageContent
            content != null && !content.showInChatList
        }
        106004 -> {
            val content = chatItem.content as? CylaRaMessage
            // A tip is dropped when inOnScreen() is false; null content keeps it.
            content != null && !content.inOnScreen()
        }
        106005 -> {
            // Text items go through messageContent() instead of a direct cast; a null result keeps
            // the item.
            val content = chatItem.messageContent()
            content != null && !content.inOnScreen()
        }
        106060 -> {
            val content =
                chatItem.content as? CylaRaBroadcast.CylaRaCommonBroadcast
            // Type 3 broadcasts are skipped unless the game contribution has reached its requirement
            if (content != null && content.type == 3) {
                // The item is dropped with no game list, or when contribute is below
                // contributeRequired. For example, 40 against 100 drops it, while 100 against 100
                // keeps it.
                val gameList = CylaRaCenter.roomInfo.gameList
                gameList == null || gameList.contribute < gameList.contributeRequired
            } else {
                // Broadcasts of any other type, or ones whose content did not cast, are always
                // kept.
                false
            }
        }
        else -> false
    }
    if (modeAhead) {
        return
    }
    // Any Throwable from callback is caught and logged, so a failing consumer does not propagate
    // out of this handler.
    try {
        callback(chatItem)
    } catch (e: Throwable) {
        CommonUtils.logGlobalError("chat item callback error: ", e)
    }
}
