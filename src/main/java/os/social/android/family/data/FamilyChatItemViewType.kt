/*
 * Maps each chat row kind to the delegate that binds it, so a list adapter can turn an integer
 * view type back into a delegate. The integer is the entry's ordinal. fromValue looks it up in a
 * map built from all entries. binder creates its delegate on first access and then reuses that one
 * instance.
 */
package os.social.android.family.data

import androidx.viewbinding.ViewBinding
import family.chat.item.AudioReceivedItemDelegate
import family.chat.item.AudioSentItemDelegate
import family.chat.item.BaseChatDelegate
import family.chat.item.FamilyChatMultiItemDelegate
import family.chat.item.FamilyChatNewUserSentDelegate
import family.chat.item.GiftReceivedChatDelegate
import family.chat.item.GiftSentChatDelegate
import family.chat.item.ImageReceivedChatDelegate
import family.chat.item.ImageSentChatDelegate
import family.chat.item.NewMessageChatDelegate
import family.chat.item.ReceivedTextMessageDelegate
import family.chat.item.SentTextMessageBinder
import family.chat.item.TipsMessageBinder
import family.chat.item.UnknownMessageBinder

/**
 * binderCreator is kept only by the lazy delegate and runs at most once per entry.
 */
enum class FamilyChatItemViewType(binderCreator: () -> BaseChatDelegate<out ViewBinding>) {
    UNKNOWN({ UnknownMessageBinder() }),        // 未知消息类型
    /**
     * TIME and NEW_USER_RECEIVED share one delegate class with different constructor arguments,
     * yet each entry gets its own instance.
     */
    TIME({ FamilyChatMultiItemDelegate(1) }),         // 时间分隔
    TIPS({ TipsMessageBinder() }),          // 提示消息
    TEXT_SENT({ SentTextMessageBinder() }),     // 发送的文本消息
    TEXT_RECEIVED({ ReceivedTextMessageDelegate() }), // 接收的文本消息
    IMAGE_SENT({ ImageSentChatDelegate() }),    // 发送的图片
    IMAGE_RECEIVED({ ImageReceivedChatDelegate() }), // 接收的图片
    AUDIO_SENT({ AudioSentItemDelegate() }),    // 发送的语音
    AUDIO_RECEIVED({ AudioReceivedItemDelegate() }), // 接收的语音
    NEW_MESSAGE({ NewMessageChatDelegate() }),  // 新消息提醒
    GIFT_SENT({ GiftSentChatDelegate() }),      // 发送的礼物消息
    GIFT_RECEIVED({ GiftReceivedChatDelegate() }), // 接收的礼物消息
    NEW_USER_RECEIVED({ FamilyChatMultiItemDelegate(0) }),  // 新用户消息
    NEW_USER_SENT({ FamilyChatNewUserSentDelegate() }),      // 发送的新用户消息


    ;

    /**
     * Equals ordinal, so reordering or inserting entries changes every later value.
     */
    val value: Int = ordinal

    /**
     * 懒加载的Binder
     */
    val binder: BaseChatDelegate<out ViewBinding> by lazy(binderCreator)

    companion object {
        /**
         * 通过value创建ViewType枚举实例
         */
        fun fromValue(value: Int): FamilyChatItemViewType = typeMap[value] ?: throw IllegalArgumentException("Unknown view type: $value")

        // Built from entries when the companion initializes; keys are unique because ordinals are.
        private val typeMap = entries.associateBy { it.value }
    }
}
