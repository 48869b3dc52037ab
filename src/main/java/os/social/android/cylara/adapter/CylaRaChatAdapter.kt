/*
 * Turns room chat items into rows, where each item's view type picks a layout and holder. convert
 * dispatches on the holder class, casts item.content to the type that row shows, loads images
 * through ImageLoader and attaches listeners that build a fresh handler on each tap. Text rows
 * also identify the message language with ML Kit and draw the sender's bubble, either from
 * bubbleHelper's cache or downloaded through Glide. View tags carry state for each row, namely the
 * message on the translate icon and the item id and bubble url on the bubble view, and every bind
 * writes them again.
 */
package os.social.android.cylara.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ClickActionLambda
import app.cylara.callback.ChatActionHandler
import app.cylara.ui.ChatLongClickListener
import app.cylara.ui.MultiActionLongClickListener
import app.queue.ClickActionHandler
import app.util5.ImageLoader
import chat.ChatItem
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.data.CylaRaChatItemViewType
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.ui.CylaRaChatRedPacketItemView
import os.social.android.request.data.RichText
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.CylaRaPraiseAction
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.RichTextHelper
import tags.AudioRoomViewIds
import ui.util2.setThrottledClickListener
import unnamed.ViewActionHandler

/**
 * The room chat list: one row layout per [CylaRaChatItemViewType]. Taps on a sender go to
 * [onUserClick], long presses on a sender to [userClickCallback], long presses on a text to
 * [longClickHandler]; the translate icon to [onTranslateClick], lucky-gift greetings to
 * [praiseListener] and red packets to [onRedPacketClick].
 */
class CylaRaChatAdapter(private val lifecycleOwner: LifecycleOwner) : MultiItemTypeAdapterHelper<ChatItem, BaseViewHolder>() {

    var onUserClick: ((UserInfo) -> Any?)? = null
    var userClickCallback: ((UserInfo) -> Any?)? = null
    var longClickHandler: ((ChatItem, BaseViewHolder) -> Any?)? = null
    var onTranslateClick: ((CylaRaMessage, BaseViewHolder) -> Unit)? = null
    /**
     * Called with the packet and the row's adapter position, read at tap time; while it is null,
     * tapping a red packet does nothing.
     */
    var onRedPacketClick: ((CylaRaRedPacket, Int) -> Unit)? = null
    var praiseListener: ((CylaRaPraiseAction) -> Unit)? = null

    /**
     * Holds bubbleCache, keyed by bubble url, shared by every row of this adapter.
     */
    private val bubbleHelper = ChatBubbleHelper()

    /**
     * viewType is used as an index into the enum entries, so a value outside them throws
     * IndexOutOfBoundsException.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflated against the parent without attaching, so the layout's own params are resolved
        // for the RecyclerView.
        fun inflate(layout: Int) = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return when (CylaRaChatItemViewType.entries[viewType]) {
            CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_TIPS -> CylaRaChatMessageTipsViewHolder(inflate(R.layout.audio_room_item_chat_system))
            CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_TEXT -> CylaRaChatMessageTextViewHolder(inflate(R.layout.audio_room_item_chat_text))
            CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_GIFT -> CylaRaChatMessageGiftViewHolder(inflate(R.layout.audio_room_item_chat_gift))
            CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_BROADCAST -> CylaRaChatMessageBroadcastViewHolder(inflate(R.layout.audio_room_item_chat_broadcast))
            CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_EMOJI -> CylaRaChatMessageEmojiViewHolder(inflate(R.layout.audio_room_item_chat_emoji))
            CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_PRISE -> CylaRaChatMessageGiftPriseViewHolder(inflate(R.layout.audio_room_item_chat_gift_prise))
            // This row is built in code rather than inflated, so it needs explicit layout params:
            // full width, height wrapping its content.
            CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_RED_PACKET -> CylaRaChatMessageRedPacketHolder(
                CylaRaChatRedPacketItemView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            )
        }
    }

    /**
     * A null rich text clears the view, so a recycled row never keeps a previous message.
     */
    private fun setRich(view: TextView, richText: RichText?) {
        if (richText == null) view.text = "" else RichTextHelper.applyRichText(view, richText, null, 8)
    }

    /**
     * Each branch that casts item.content returns from convert when the content is of another
     * type, leaving that row's views as they were.
     */
    override fun convert(holder: BaseViewHolder, item: ChatItem) {
        when (holder) {
            is CylaRaChatMessageTipsViewHolder -> holder.dataBinding?.messageText?.let { setRich(it, item.getMessage()?.richText) }
            is CylaRaChatMessageTextViewHolder -> bindText(holder, item)
            is CylaRaChatMessageGiftViewHolder -> holder.dataBinding?.apply {
                // Only a GiftInfo is shown here; any other content stops binding.
                val gift = item.content as? GiftInfo ?: return
                ImageLoader.loadImage(ivAvatar, gift.sender?.avatar)
                tvName.text = gift.sender?.nickname
                tvContent.setText(R.string.room_chat_gift_sent)
                ImageLoader.loadImage(ivGift, gift.icon)
                // For example, a number of 3 shows "x3".
                tvNumber.text = "x${gift.number}"
                // For example, receivers named A and B show "A, B"; an empty list shows an empty
                // text.
                tvReceiver.text = gift.receivers.joinToString(", ") { it.nickname }
                // The icon hides only for LOCAL_PRISE_TYPE_NOTHING, although its click listener is
                // set either way.
                ivGreetOrOnePlus.visibility = if (gift.localGreetType != GiftInfo.LOCAL_PRISE_TYPE_NOTHING) View.VISIBLE else View.GONE
                // Each throttled tap builds a new handler from the gift and this adapter and
                // invokes it with the tapped view.
                ivGreetOrOnePlus.setThrottledClickListener { ViewActionHandler(8, gift, this@CylaRaChatAdapter)(it) }
                ivAvatar.setThrottledClickListener { ClickActionHandler(12, gift, this@CylaRaChatAdapter)(it) }
                ivAvatar.setOnLongClickListener(MultiActionLongClickListener(0, gift, this@CylaRaChatAdapter))
            }
            is CylaRaChatMessageBroadcastViewHolder -> holder.dataBinding?.apply {
                val broadcast = item.content as? CylaRaBroadcast.CylaRaCommonBroadcast ?: return
                ImageLoader.loadImage(backgroundIV, broadcast.background)
                setRich(broadcastTV, broadcast.richText)
                // A null or empty jumpUrl hides the jump arrow.
                jumpIV.visibility = if (broadcast.jumpUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                root.setThrottledClickListener { ClickActionHandler(13, broadcast, this@CylaRaChatAdapter)(it) }
            }
            is CylaRaChatMessageEmojiViewHolder -> holder.dataBinding?.apply {
                val emoji = item.content as? CylaRaEmojiMessageContent ?: return
                ImageLoader.loadImage(avatarIV, emoji.member?.avatar)
                wealthLevelView.setData(emoji.member)
                contentTV.text = emoji.member?.nickname
                // Playback is bound to the adapter's lifecycle owner, not the row's.
                emojiLAV.playContent(this@CylaRaChatAdapter.lifecycleOwner, emoji)
                avatarIV.setThrottledClickListener { ClickActionHandler(14, emoji, this@CylaRaChatAdapter)(it) }
                avatarIV.setOnLongClickListener(MultiActionLongClickListener(1, emoji, this@CylaRaChatAdapter))
            }
            is CylaRaChatMessageGiftPriseViewHolder -> holder.dataBinding?.apply {
                val praise = item.content as? CylaRaPraiseAction ?: return
                ImageLoader.loadImage(avatarIV, praise.sender?.avatar)
                setRich(contentTV, praise.richText)
                // Here the handler takes the adapter before the praise, the reverse of the gift
                // row's argument order.
                ivGreetOrOnePlus.setThrottledClickListener { ViewActionHandler(10, this@CylaRaChatAdapter, praise)(it) }
                avatarIV.setThrottledClickListener { ClickActionHandler(15, praise, this@CylaRaChatAdapter)(it) }
                avatarIV.setOnLongClickListener(MultiActionLongClickListener(3, praise, this@CylaRaChatAdapter))
            }
            is CylaRaChatMessageRedPacketHolder -> (holder.itemView as CylaRaChatRedPacketItemView).let { view ->
                val packet = item.content as? CylaRaRedPacket ?: return
                // The red packet view binds itself from the packet.
                view.setData(packet)
                // bindingAdapterPosition is read when tapped, so rows moved since binding report
                // their current place; a removed row gives RecyclerView.NO_POSITION.
                view.setThrottledClickListener { onRedPacketClick?.invoke(packet, holder.bindingAdapterPosition) }
            }
        }
    }

    /**
     * Binds avatar, text, translation state, language and bubble; a missing binding or message
     * leaves the row untouched.
     */
    private fun bindText(holder: CylaRaChatMessageTextViewHolder, item: ChatItem) {
        val binding = holder.dataBinding ?: return
        val message = item.getMessage() ?: return
        binding.apply {
            ImageLoader.loadImage(avatarIV, message.sender?.avatar)
            // Must come before language identification, which reads the text that setRich puts in
            // contentTV.
            setRich(contentTV, message.richText)
            avatarIV.setThrottledClickListener { ViewActionHandler(7, message, this@CylaRaChatAdapter)(it) }
            avatarIV.setOnLongClickListener(MultiActionLongClickListener(2, message, this@CylaRaChatAdapter))
            contentCL.setOnLongClickListener(ChatLongClickListener(this@CylaRaChatAdapter, item, holder))
            // Cleared on every bind, so a recycled row never shows a previous row's progress icon.
            translatingIV.visibility = View.GONE
            // A null or empty translation hides the translation line.
            translateTV.visibility = if (message.translate.isNullOrEmpty()) View.GONE else View.VISIBLE
            translateTV.text = message.translate
            // The translate icon shows once the language of the text is known and differs from the app's
            autoTranslateIV.visibility = View.GONE
            // Receives the language code, taken from the message or found by ML Kit.
            val showLanguage = ClickActionLambda(message, binding, 4, this@CylaRaChatAdapter)
            // The tag marks the row's message, so a late result for a recycled row is dropped.
            autoTranslateIV.tag = message
            val language = message.language
            // A language already on the message skips identification.
            if (language != null) {
                showLanguage(language)
            } else {
                // A new client on each bind; it is closed on completion, whether identification
                // succeeds or fails.
                val identifier = LanguageIdentification.getClient()
                // ML Kit returns a language code, or "und" when it cannot decide; that value goes
                // to showLanguage just the same.
                identifier.identifyLanguage(contentTV.text.toString())
                    .addOnSuccessListener { if (autoTranslateIV.tag === message) showLanguage(it) }
                    .addOnCompleteListener { identifier.close() }
            }
            autoTranslateIV.setThrottledClickListener { ChatActionHandler(binding, this@CylaRaChatAdapter, message, holder, 1)(it) }
            // The message's hashCode, as a string, is the item id written to the bubble view.
            bindBubble(chatBgIv, message.sender, message.hashCode().toString())
        }
    }

    /** The sender's chat bubble (a nine-patch image) behind the text, else the default bubble. */
    private fun bindBubble(view: ShapeableImageView, sender: UserInfo?, itemId: String) {
        // Null anywhere in the chain counts as no bubble.
        val url = sender?.propInfo?.chatBubble?.url
        // Both tags are written before the early return, so a recycled view never keeps the
        // previous row's id or url.
        view.setTag(AudioRoomViewIds.ITEM_ID, itemId)
        view.setTag(AudioRoomViewIds.CHAT_BUBBLE_TAG, url)
        // The previous row's bubble is cleared before a cached or default one is applied.
        view.background = null
        if (url.isNullOrEmpty()) {
            bubbleHelper.setDefaultBubble(view)
            return
        }
        // Only the url path clears the image drawable; the default-bubble path leaves it to
        // bubbleHelper.
        view.setImageDrawable(null)
        val cached = bubbleHelper.bubbleCache.get(url)
        if (cached != null) {
            view.background = cached
        } else {
            // On a cache miss, Glide downloads the file, and the target receives the view together
            // with the url and item id it was started for.
            Glide.with(view).downloadOnly().load(url).into(bubbleHelper.NinePatchTarget(view, url, itemId))
        }
    }
}
