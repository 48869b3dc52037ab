/*
 * Turns a chat session's IM messages into list rows and binds each row. setMessages maps every
 * message to an item wrapper by content type and direction: a sender equal to the signed-in id
 * means sent. It puts the peer's profile card first and adds time labels in between.
 * onCreateDefViewHolder picks a layout and holder from rows by view type. convert then finds the
 * data binding the holder carries, parses the message's JSON content for that kind of row and
 * wires clicks to listener objects that call back into the listeners the chat view sets.
 * Translations appear in a view stub that is inflated on first use.
 */
package os.social.android.chat.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.graphics.Color
import android.widget.TextView
import app.util5.TextConstants
import callbacks.LabelClickCallback
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.FragmentActivity
import app.chat.ui.ChatActionHandler
import app.chat.ui.ClickActionLambda
import app.family.callbacks.ActionHandler
import app.chat3.AccountInfoClickListener
import app.chat3.ChatItemLongClickListener
import app.chat3.ContentTypeClickListener
import app.chat3.ItemHolderClickListener
import app.chat3.ItemWrapper
import app.chat3.MessageHolderClickListener
import app.chat3.MessageItemType1
import app.chat3.MessageItemType10
import app.chat3.MessageItemType11
import app.chat3.MessageItemType12
import app.chat3.MessageItemType13
import app.chat3.MessageItemType15
import app.chat3.MessageItemType16
import app.chat3.MessageItemType17
import app.chat3.MessageItemType18
import app.chat3.MessageItemType19
import app.chat3.MessageItemType2
import app.chat3.MessageItemType21
import app.chat3.MessageItemType22
import app.chat3.MessageItemType3
import app.chat3.MessageItemType4
import app.chat3.MessageItemType5
import app.chat3.MessageItemType6
import app.chat3.MessageItemType9
import app.chat3.ObriNexItem7
import app.chat3.ObriNexItem8
import app.chat3.StringItemType0
import app.chat3.StringItemType20
import app.chat3.TranslationLanguageListener
import app.chat3.UserInfoActionClickListener
import app.chat3.UserItemType14
import app.family2.LanguageIdentificationFailureListener
import app.nordara.DispatchListener
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.chat.data.ChatFreeCard1Message
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.message.data.InviteEnterRoomChatBean
import os.social.android.request.data.chat.ChatEnchantingMessage
import os.social.android.request.data.chat.ChatFreeCardMessage
import os.social.android.request.data.chat.ChatMessage
import os.social.android.request.data.chat.ChatRedPacketMessage
import os.social.android.request.data.RichText
import os.social.android.request.data.chat.ChatRichTextMessage
import os.social.android.utils.SpanUtils
import os.social.android.request.data.chat.ChatSystemTipsMessage
import os.social.android.request.data.chat.ChatTemplateAMessage
import os.social.android.request.data.chat.RechargeTipsMessage
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.databinding.ChatItemMessageAudioReceivedBinding
import os.social.android.databinding.ChatItemMessageAudioSentBinding
import os.social.android.databinding.ChatItemMessageEnchantingTextReceivedBinding
import os.social.android.databinding.ChatItemMessageFamilyInviteReceivedBinding
import os.social.android.databinding.ChatItemMessageFamilyInviteSentBinding
import os.social.android.databinding.ChatItemMessageFreeCard1Binding
import os.social.android.databinding.ChatItemMessageFreeCardBinding
import os.social.android.databinding.ChatItemMessageGiftReceivedBinding
import os.social.android.databinding.ChatItemMessageGiftSentBinding
import os.social.android.databinding.ChatItemMessageImageReceivedBinding
import os.social.android.databinding.ChatItemMessageImageSentBinding
import os.social.android.databinding.ChatItemMessageLineRecordReceivedBinding
import os.social.android.databinding.ChatItemMessageLineRecordSentBinding
import os.social.android.databinding.ChatItemMessageRechargeTipsBinding
import os.social.android.databinding.ChatItemMessageRedPacketTextReceivedBinding
import os.social.android.databinding.ChatItemMessageRoomInviteReceivedBinding
import os.social.android.databinding.ChatItemMessageRoomInviteSentBinding
import os.social.android.databinding.ChatItemMessageSystemTipsBinding
import os.social.android.databinding.ChatItemMessageTemplateAReceivedBinding
import os.social.android.databinding.ChatItemMessageTextReceivedBinding
import os.social.android.databinding.ChatItemMessageTextSentBinding
import os.social.android.databinding.ChatItemMessageTipsBinding
import os.social.android.databinding.ChatItemMessageUserInfoBinding
import os.social.android.databinding.LayoutChatMessageTextTranslateBinding
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.JsonUtils
import os.social.android.utils.setStartDrawable

/**
 * The 1:1 chat list: the peer's profile card (type 14), time labels (type 0) and one row per message,
 * sent and received messages in their own layouts. Clicks go to the listeners the chat view sets.
 */
class ChatAdapter : MultiItemTypeAdapterHelper<ItemWrapper<*>, BaseViewHolder>() {

    /**
     * Preferred context for formatting time labels; the adapter's own context is used when it is
     * null.
     */
    var activity: FragmentActivity? = null
    /** The peer; its avatar shows on received rows and its profile on the card. */
    var currentUser: UserInfo? = null
    /**
     * When set, the profile card shows it in place of the user's own distance. A partial rebind
     * writes only this value.
     */
    var distance: String? = null
    /** Avatar clicks, with the user whose avatar it is. */
    var giftClickListener: ((UserInfo) -> Any?)? = null
    /** Clicks on a row's content (image, voice, card). */
    var contentLongClickListener: ((ItemWrapper<*>, BaseViewHolder) -> Any?)? = null
    /** Clicks on a call record, with its content type. */
    var avatarClickListener: ((Int?) -> Any?)? = null
    var retryListener: ((OSIMMessage, BaseViewHolder) -> Any?)? = null
    /**
     * Invoked by a tap on the profile card.
     */
    var contentClickListener: (() -> Any?)? = null
    /**
     * Invoked with the row and holder when a free card is tapped, so the caller can find the card
     * to update.
     */
    var onFreeCardClick: ((ItemWrapper<*>, BaseViewHolder) -> Any?)? = null
    /** Long presses; true when consumed. */
    @JvmField
    var messageCallback: ChatActionHandler? = null
    /** Taps on a link (label) of a system tip or rich text. */
    var labelClickListener: ((Any?) -> Any?)? = null
    /** Translates a message into its translation stub. */
    var diamondBinder: ((OSIMMessage, ViewStubProxy) -> Any?)? = null
    /** The voice message playing now, or null. */
    var playingMessageId: String? = null

    /**
     * A view type's layout and the constructor of its holder.
     */
    private class Row(val layout: Int, val holder: (View) -> BaseViewHolder)

    /**
     * Keys are view types. Each sent/received pair has its own layout, while system tips, the
     * profile card and recharge tips have one each.
     */
    private val rows = mapOf(
        0 to Row(R.layout.chat_item_message_tips, ::ChatMessageTipsViewHolder),
        1 to Row(R.layout.chat_item_message_text_sent, ::ChatMessageTextSentViewHolder),
        2 to Row(R.layout.chat_item_message_text_received, ::ChatMessageTextReceivedViewHolder),
        3 to Row(R.layout.chat_item_message_image_sent, ::ChatMessageImageSentViewHolder),
        4 to Row(R.layout.chat_item_message_image_received, ::ChatMessageImageReceivedViewHolder),
        5 to Row(R.layout.chat_item_message_audio_sent, ::ChatMessageAudioSentViewHolder),
        6 to Row(R.layout.chat_item_message_audio_received, ::ChatMessageAudioReceivedViewHolder),
        7 to Row(R.layout.chat_item_message_family_invite_sent, ::ChatMessageFamilyInviteSentViewHolder),
        8 to Row(R.layout.chat_item_message_family_invite_received, ::ChatMessageFamilyInviteReceivedViewHolder),
        9 to Row(R.layout.chat_item_message_gift_sent, ::ChatMessageGiftSentViewHolder),
        10 to Row(R.layout.chat_item_message_gift_received, ::ChatMessageGiftReceivedViewHolder),
        11 to Row(R.layout.chat_item_message_line_record_sent, ::ChatMessageLineRecordSentViewHolder),
        12 to Row(R.layout.chat_item_message_line_record_received, ::ChatMessageLineRecordReceivedViewHolder),
        13 to Row(R.layout.chat_item_message_system_tips, ::ChatMessageSystemTipsViewHolder),
        14 to Row(R.layout.chat_item_message_user_info, ::ChatMessageUserInfoViewHolder),
        15 to Row(R.layout.chat_item_message_enchanting_text_received, ::ChatMessageEnchantingTextReceivedViewHolder),
        16 to Row(R.layout.chat_item_message_red_packet_text_received, ::ChatMessageRedPacketTextReceivedViewHolder),
        17 to Row(R.layout.chat_item_message_template_a_received, ::ChatMessageTemplateAReceivedViewHolder),
        18 to Row(R.layout.chat_item_message_free_card, ::ChatMessageFreeCardViewHolder),
        19 to Row(R.layout.chat_item_message_free_card1, ::ChatMessageFreeCard1ViewHolder),
        20 to Row(R.layout.chat_item_message_recharge_tips, ::ChatMessageRechargeTipsViewHolder),
        21 to Row(R.layout.chat_item_message_room_invite_sent, ::ChatMessageRoomInviteSentViewHolder),
        22 to Row(R.layout.chat_item_message_room_invite_received, ::ChatMessageRoomInviteReceivedViewHolder),
    )

    init {
        // Rows are compared through ChatAdapterDiffCallback when the list changes.
        setDiffCallback(ChatAdapterDiffCallback())
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // An unknown view type gets the tips layout and holder instead of failing.
        val row = rows[viewType] ?: rows.getValue(0)
        return row.holder(LayoutInflater.from(parent.context).inflate(row.layout, parent, false))
    }

    /** Rebuilds the rows from the session's messages, oldest first. */
    fun setMessages(messages: List<OSIMMessage>) {
        // Worked example: messages at 10:00, 10:03 and 10:09 give a label before 10:00, since
        // lastTime starts at 0. None comes before 10:03, a 3-minute gap, and one comes before
        // 10:09, a 6-minute gap from 10:03.
        val items = ArrayList<ItemWrapper<*>>()
        // The profile card appears only when the peer is known, and then it is always the first
        // row.
        currentUser?.let { items.add(UserItemType14(it)) }
        var lastTime = 0L
        for (message in messages) {
            // A message with no content type or an unknown one is skipped. It gets no label and
            // does not move lastTime.
            val item = itemOf(message) ?: continue
            // sendTime when positive, else createTime.
            val time = message.sendTime.takeIf { it > 0 } ?: message.createTime
            // A time label before the first message and after every gap of five minutes
            if (time - lastTime > 5 * DateUtils.MINUTE_IN_MILLIS) {
                // The host's context: the messages can come before the list is bound to its RecyclerView
                items.add(StringItemType0(DateUtils.formatDateTime(activity ?: context, time,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)))
            }
            // lastTime follows every shown message, so the five-minute gap is counted from the
            // previous message, not from the last label.
            lastTime = time
            items.add(item)
        }
        // Replaces the whole list each time.
        setList(items)
    }

    private fun itemOf(m: OSIMMessage): ItemWrapper<*>? {
        // Direction comes only from the sender id compared with the signed-in account's id.
        val sent = m.from == AccountCenter.userId
        // A null content type drops the message.
        val type = m.contentType ?: return null
        return when {
            type == OSIMMessage.CONTENT_TYPE_TEXT -> if (sent) MessageItemType1(m) else MessageItemType2(m)
            type == OSIMMessage.CONTENT_TYPE_IMAGE -> if (sent) MessageItemType3(m) else MessageItemType4(m)
            type == OSIMMessage.CONTENT_TYPE_AUDIO -> if (sent) MessageItemType5(m) else MessageItemType6(m)
            type == ChatMessage.CONTENT_TYPE_INVITE_FAMILY -> if (sent) ObriNexItem7(m) else ObriNexItem8(m)
            type == ChatMessage.CONTENT_TYPE_GIFT -> if (sent) MessageItemType9(m) else MessageItemType10(m)
            // Call records cover every type from 115000 to 116999 through integer division: 115003
            // / 1000 = 115. lineRecordText uses the same split, 115 for voice and anything else
            // for video.
            type / 1000 == 115 || type / 1000 == 116 -> if (sent) MessageItemType11(m) else MessageItemType12(m)
            // System tips and rich text share one row with no sent/received split; convert tries
            // both shapes.
            type == OSIMMessage.CONTENT_TYPE_SYSTEM_TIPS || type == ChatMessage.CONTENT_TYPE_RICH_TEXT -> MessageItemType13(m)
            type == ChatMessage.CONTENT_TYPE_ENCHANTING -> MessageItemType15(m)
            type == ChatMessage.CONTENT_TYPE_RED_PACKET -> MessageItemType16(m)
            type == ChatMessage.CONTENT_TYPE_TEMPLATE_A -> MessageItemType17(m)
            type == ChatMessage.CONTENT_TYPE_FREE_CARD -> MessageItemType18(m)
            type == ChatMessage.CONTENT_TYPE_FREE_CARD1 -> MessageItemType19(m)
            // Recharge tips keep only the content string, or an empty string when it is null.
            // convert parses it there.
            type == ChatMessage.CONTENT_TYPE_RECHARGE -> StringItemType20(m.content ?: "")
            // Room invites are split by direction like the first message kinds.
            type == ChatMessage.CONTENT_TYPE_ROOM_INVITE -> if (sent) MessageItemType21(m) else MessageItemType22(m)
            else -> null
        }
    }

    override fun convert(holder: BaseViewHolder, item: ItemWrapper<*>) {
        val message = item.payload as? OSIMMessage
        // Every row's long press goes through ChatItemLongClickListener, labels and cards
        // included.
        holder.itemView.setOnLongClickListener(ChatItemLongClickListener(this, item, holder))
        // The fields filled depend on the binding class the holder carries. A holder with no data
        // binding gets only the long-press listener.
        when (val b = (holder as? BaseDataBindingHolder<*>)?.dataBinding) {
            is ChatItemMessageTipsBinding -> b.tipsText.text = item.payload as String
            is ChatItemMessageTextSentBinding -> {
                // These rows' payload is the OSIMMessage itself, hence the non-null assertion.
                b.messageText.text = textOf(message!!)
                bindSent(message, holder, b.avatarIv, b.sendingProgress, b.sendFailedIv)
                // The stored translation is shown, or the stub is hidden, on every bind, so a
                // recycled row keeps no earlier translation.
                bindTranslate(message, b.translateStub)
            }
            is ChatItemMessageTextReceivedBinding -> {
                b.messageText.text = textOf(message!!)
                bindReceived(b.avatarIV)
                // May start language detection; the icon's visibility is decided later.
                bindAutoTranslate(message, b)
                // Re-wired on every bind with this row's message and binding.
                b.autoTranslateIV.setOnClickListener { TranslationLanguageListener(b, this, message).invoke(it) }
                bindTranslate(message, b.translateStub)
            }
            is ChatItemMessageImageSentBinding -> {
                loadImage(b.imageView, message!!)
                // The same listener class serves all four image and voice rows. The last argument
                // differs per kind: 0 sent image, 1 received image, 2 sent voice, 3 received
                // voice.
                b.imageView.setOnClickListener { ItemHolderClickListener(this, item, holder, 0).invoke(it) }
                bindSent(message, holder, b.avatarImage, b.sendingProgress, b.sendFailedImage)
            }
            is ChatItemMessageImageReceivedBinding -> {
                loadImage(b.contentImage, message!!)
                b.contentImage.setOnClickListener { ItemHolderClickListener(this, item, holder, 1).invoke(it) }
                bindReceived(b.avatarImage)
            }
            is ChatItemMessageAudioSentBinding -> {
                b.contentText.text = durationOf(message!!)
                // Set on every bind, so a recycled voice row loses the playing state unless its id
                // matches playingMessageId.
                b.contentLayout.isSelected = message.messageId == playingMessageId
                b.contentLayout.setOnClickListener { ItemHolderClickListener(this, item, holder, 2).invoke(it) }
                bindSent(message, holder, b.avatarImage, b.sendingProgress, b.sendFailedImage)
            }
            is ChatItemMessageAudioReceivedBinding -> {
                b.contentText.text = durationOf(message!!)
                b.contentLayout.isSelected = message.messageId == playingMessageId
                b.contentLayout.setOnClickListener { ItemHolderClickListener(this, item, holder, 3).invoke(it) }
                bindReceived(b.avatarImage)
            }
            is ChatItemMessageGiftSentBinding -> {
                val gift = parse(message!!, GiftInfo::class.java)
                b.giftText.text = gift?.name
                // A missing gift or number shows x1.
                b.numberText.text = "x${gift?.number ?: 1}"
                b.tipsText.setText(R.string.chat_gift_sent)
                // Gift rows pass no progress bar, so only the failed icon reflects the status.
                bindSent(message, holder, b.avatarImage, null, b.sendFailedImage)
            }
            is ChatItemMessageGiftReceivedBinding -> {
                val gift = parse(message!!, GiftInfo::class.java)
                b.giftTV.text = gift?.name
                b.numberTV.text = "x${gift?.number ?: 1}"
                b.tipsTV.setText(R.string.chat_gift_received)
                // Only a non-empty icon url is loaded.
                gift?.icon?.takeIf { it.isNotEmpty() }?.let { GlideImageUtils.loadImageSimple(b.giftIV, it) }
                bindReceived(b.avatarIV)
            }
            is ChatItemMessageLineRecordSentBinding -> {
                b.contentTV.text = lineRecordText(message!!)
                b.rootLayout.setOnClickListener { ContentTypeClickListener(this, message, 0).invoke(it) }
                // The sent call record wires the avatar itself with argument 0; bindSent uses 1.
                AccountInfoClickListener(this, 0).let { l -> b.avatarIV.setOnClickListener { l.invoke(it) } }
                // The signed-in account's avatar, without bindSent's status icons.
                loadAvatar(b.avatarIV, AccountCenter.avatarUrl)
            }
            is ChatItemMessageLineRecordReceivedBinding -> {
                b.revenueText.text = lineRecordText(message!!)
                b.rootLayout.setOnClickListener { ContentTypeClickListener(this, message, 1).invoke(it) }
                bindReceived(b.avatarImage)
            }
            is ChatItemMessageSystemTipsBinding -> {
                // The system-tips shape is tried first and rich text second, since both content
                // types share this row.
                val rich = parse(message!!, ChatSystemTipsMessage::class.java)?.richText ?: parse(message, ChatRichTextMessage::class.java)?.richText
                b.tipsTV.text = rich?.text
                // When rich text parsed, showLabels builds the text again with its labels.
                rich?.let { showLabels(b.tipsTV, it) }
            }
            is ChatItemMessageEnchantingTextReceivedBinding -> {
                b.contentText.text = parse(message!!, ChatEnchantingMessage::class.java)?.text
                bindReceived(b.avatarImage)
            }
            is ChatItemMessageRedPacketTextReceivedBinding -> {
                b.contentView.text = parse(message!!, ChatRedPacketMessage::class.java)?.text
                bindReceived(b.avatarIV)
            }
            is ChatItemMessageTemplateAReceivedBinding -> {
                val template = parse(message!!, ChatTemplateAMessage::class.java)
                b.titleTV.text = template?.title?.text
                b.descriptionTV.text = template?.description?.text
                b.linkTV.text = template?.link?.text
                bindReceived(b.avatarIV)
            }
            is ChatItemMessageFreeCardBinding -> {
                val card = parse(message!!, ChatFreeCardMessage::class.java)
                b.descriptionText.text = card?.text
                b.timeText.text = card?.title
                // The tap hands back the row and holder; updateFreeCardState is then used to dim
                // the card.
                b.rootLayout.setOnClickListener { onFreeCardClick?.invoke(item, holder) }
            }
            is ChatItemMessageFreeCard1Binding -> b.textView.text = parse(message!!, ChatFreeCard1Message::class.java)?.text
            is ChatItemMessageRechargeTipsBinding -> {
                // Unlike the other rows, this payload is a String parsed directly, without parse's
                // runCatching.
                val tips = JsonUtils.fromJson<RechargeTipsMessage>(item.payload as String, RechargeTipsMessage::class.java)
                b.tipsTV.text = tips?.title?.text
                b.leftTV.text = tips?.left?.text
                b.rightTV.text = tips?.right?.text
            }
            is ChatItemMessageRoomInviteSentBinding -> {
                b.descTv.text = parse(message!!, InviteEnterRoomChatBean::class.java)?.content
                loadAvatar(b.avatarIV, AccountCenter.avatarUrl)
            }
            is ChatItemMessageRoomInviteReceivedBinding -> {
                val room = parse(message!!, InviteEnterRoomChatBean::class.java)
                b.descTv.text = room?.content
                // The tap does nothing when the content did not parse.
                b.contentCL.setOnClickListener { room?.let { r -> ActionHandler(22, holder, r).invoke(it) } }
                bindReceived(b.avatarIV)
            }
            is ChatItemMessageFamilyInviteSentBinding -> {
                val family = bindFamilyInvite(message!!, b.coverImage, b.familyNameText, b.countryText, b.genderText)
                // The sent invite passes a UserInfo for the signed-in id. The received one below
                // passes the peer, or an empty UserInfo.
                b.contentLayout.setOnClickListener { family?.let { f -> ClickActionLambda(this, f, 10, UserInfo(AccountCenter.userId)).invoke(it) } }
                loadAvatar(b.avatarImage, AccountCenter.avatarUrl)
            }
            is ChatItemMessageFamilyInviteReceivedBinding -> {
                val family = bindFamilyInvite(message!!, b.coverImage, b.familyNameText, b.countryText, b.genderText)
                // Join and card taps go through different handlers, both only when the family
                // parsed.
                b.joinText.setOnClickListener { family?.let { f -> ActionHandler(21, this, f).invoke(it) } }
                b.contentLayout.setOnClickListener { family?.let { f -> ClickActionLambda(this, f, 10, currentUser ?: UserInfo()).invoke(it) } }
                bindReceived(b.avatarImage)
            }
            is ChatItemMessageUserInfoBinding -> {
                // The card's payload is the currentUser that setMessages wrapped.
                val user = item.payload as UserInfo
                b.setUserInfo(user) // the binding's own rebind writes the name and introduction from it
                b.nicknameTV.text = user.nickname
                // An age of 0 or less shows nothing.
                b.ageTV.text = user.age.takeIf { it > 0 }?.toString()
                b.introductionTV.text = user.introduction
                // The adapter's distance wins over the user's own.
                b.firstLabelTV.text = distance ?: user.distance
                b.secondLabelTV.text = user.city
                loadAvatar(b.avatarIV, user.avatar)
                b.contentLayout.setOnClickListener { contentClickListener?.invoke() }
            }
        }
    }

    /** A partial rebind only refreshes the distance on the profile card. */
    override fun convert(holder: BaseViewHolder, item: ItemWrapper<*>, payloads: List<Any>) {
        // Only the profile card handles payloads, and any other row gets a full bind. Unlike a
        // full bind, a null distance here clears the label instead of falling back to
        // user.distance.
        val b = (holder as? BaseDataBindingHolder<*>)?.dataBinding as? ChatItemMessageUserInfoBinding
        if (b == null) convert(holder, item) else b.firstLabelTV.text = distance
    }

    private fun bindSent(message: OSIMMessage, holder: BaseViewHolder, avatar: ImageView, sending: ProgressBar?, failed: ImageView) {
        // Sent rows always show the signed-in account's avatar.
        loadAvatar(avatar, AccountCenter.avatarUrl)
        AccountInfoClickListener(this, 1).let { l -> avatar.setOnClickListener { l.invoke(it) } }
        // Progress shows only while sending and the failed icon only on failure. Both are reset on
        // each bind, so recycled rows show the right status.
        sending?.visibility = if (message.status == OSIMMessage.STATUS_SENDING) View.VISIBLE else View.GONE
        failed.visibility = if (message.status == OSIMMessage.STATUS_FAILED) View.VISIBLE else View.GONE
        // Tapping the failed icon hands the message and holder to MessageHolderClickListener.
        failed.setOnClickListener { MessageHolderClickListener(this, message, holder, 0).invoke(it) }
    }

    private fun bindReceived(avatar: ImageView) {
        // With no peer an empty UserInfo is used, so the avatar and its click still bind.
        val user = currentUser ?: UserInfo()
        loadAvatar(avatar, user.avatar)
        avatar.setOnClickListener { UserInfoActionClickListener(this, user, 0).invoke(it) }
    }

    /** A family invitation's card: the family's cover, name, country, share of the other sex and the invitation's text. */
    private fun bindFamilyInvite(message: OSIMMessage, cover: ImageView, name: TextView, country: TextView, gender: TextView): FamilyInfoResponse? {
        val family = parse(message, FamilyInfoResponse::class.java)
        // Only a non-empty cover url is loaded.
        family?.cover?.takeIf { it.isNotEmpty() }?.let { GlideImageUtils.loadImageSimple(cover, it) }
        name.text = family?.name
        // The flag and country name are joined by a space, and a missing part becomes empty.
        country.text = family?.let { "${it.countryUnicode ?: ""} ${it.countryName ?: ""}" }
        gender.text = family?.getOppositeGenderPercent()
        // The icon shows the sex opposite to the signed-in account's: a male user sees the female
        // icon.
        gender.setStartDrawable(if (AccountCenter.isMale) R.drawable.family_ic_gender_female else R.drawable.family_ic_gender_male)
        (name.parent as View).findViewById<TextView>(R.id.descTv)?.text = family?.inviteDesc
        // Returned so the caller can wire the join and card taps to it.
        return family
    }

    private fun loadAvatar(view: ImageView, url: String?) {
        // A null or empty url shows the default avatar, so a recycled row drops the old picture.
        if (!url.isNullOrEmpty()) GlideImageUtils.loadCircleImage(view, url) else view.setImageResource(R.drawable.ic_avatar_default)
    }

    private fun loadImage(view: ImageView, message: OSIMMessage) {
        // Nothing is loaded when the content has no image url.
        parse(message, OSIMMessage.Image::class.java)?.imageUrl?.takeIf { it.isNotEmpty() }?.let {
            GlideImageUtils.loadImageSimple(view, it)
        }
    }

    /**
     * The auto-translate icon shows when the message's language is not the app's. A message with
     * no stored language has it detected from its text first (ML Kit), as the family chat does.
     */
    fun bindAutoTranslate(message: OSIMMessage, binding: ChatItemMessageTextReceivedBinding) {
        // A stored language tag skips detection.
        val language = message.extraMap?.get(OSIMMessage.EXT_KEY_LANGUAGE)
        if (language.isNullOrBlank()) {
            // Hidden first; the detection result decides whether it shows.
            binding.autoTranslateIV.visibility = View.GONE
            val identifier = LanguageIdentification.getClient()
            // Detection runs on the text just bound and finishes asynchronously. The complete
            // listener closes the client after success and after failure.
            identifier.identifyLanguage(binding.messageText.text.toString())
                .addOnSuccessListener(DispatchListener(TranslationLanguageListener(message, binding, this), 1))
                .addOnFailureListener(LanguageIdentificationFailureListener())
                .addOnCompleteListener { identifier.close() }
        } else {
            // A known language is handed straight to the same listener that detection would call.
            TranslationLanguageListener(message, binding, this).invoke(language)
        }
    }

    private fun bindTranslate(message: OSIMMessage, stub: ViewStubProxy) {
        val translate = message.extraMap?.get(OSIMMessage.EXT_KEY_TRANSLATE)
        // An empty translate extra hides the stub.
        if (translate.isNullOrEmpty()) hideTranslate(stub) else showTranslate(message, stub, translate)
    }

    /** Shows the translation, or a retry link when it came back empty. */
    fun showTranslate(message: OSIMMessage, stub: ViewStubProxy, text: String?) {
        // Inflates the stub on first use and hides the progress icon.
        val view = translateView(stub, false)
        if (text.isNullOrBlank()) {
            // A blank translation offers a retry, which calls diamondBinder with this message and
            // stub.
            view.setText(R.string.translate_again)
            view.setOnClickListener { diamondBinder?.invoke(message, stub) }
        } else {
            view.text = text
            // Clears any retry click left on a recycled row.
            view.setOnClickListener(null)
        }
    }

    fun showTranslating(message: OSIMMessage, stub: ViewStubProxy) {
        // Shows the progress icon with the translating text, and taps do nothing meanwhile.
        val view = translateView(stub, true)
        view.setText(R.string.chat_translating)
        view.setOnClickListener(null)
    }

    /** Free cards start again when their countdown ends. */
    fun updateFreeCardState(holder: ChatMessageFreeCardViewHolder, expired: Boolean) {
        // Expired cards are drawn at half opacity, others fully opaque. A holder without a binding
        // is left as it is.
        holder.dataBinding?.rootLayout?.alpha = if (expired) 0.5f else 1f
    }

    /**
     * Falls back to the raw content when it does not parse as the text shape.
     */
    private fun textOf(message: OSIMMessage) = parse(message, OSIMMessage.Text::class.java)?.content ?: message.content

    /**
     * The duration is taken as milliseconds and shown in whole seconds, truncated: 4500 gives 4".
     * Unparsable content shows 0".
     */
    private fun durationOf(message: OSIMMessage) = "${(parse(message, OSIMMessage.Audio::class.java)?.duration ?: 0L) / 1000}\""

    /**
     * For example, type 115002 with content text "05:12" gives the voice-call string plus "
     * 05:12". Any 116xxx type gives the video-call string, and a missing text adds nothing.
     */
    private fun lineRecordText(message: OSIMMessage): String = context.getString(
        if ((message.contentType ?: 0) / 1000 == 115) R.string.chat_voice_call else R.string.chat_video_call
    ) + (parse(message, OSIMMessage.Text::class.java)?.content?.let { " $it" } ?: "")

    /** [rich]'s text with each label ({{tag}}) in its colour, a tap on it going to [labelClickListener]. */
    private fun showLabels(view: TextView, rich: RichText) {
        // Worked example: "Tap {{a}} now" with a label for "{{a}}" whose text is "here" appends
        // "Tap ", then "here" as a clickable span in the label's colour, then " now".
        val spans = SpanUtils.with(view)
        var rest = rich.text
        val tags = TextConstants.TEMPLATE_PATTERN.matcher(rich.text)
        while (tags.find()) {
            val label = rich.labels[tags.group()]
            // substringBefore and substringAfter cut at the first occurrence in what is left, so
            // repeated tags are consumed in order.
            spans.append(rest.substringBefore(tags.group()))
            rest = rest.substringAfter(tags.group())
            label ?: continue // a tag without its label is dropped
            spans.append(label.text)
            // A missing or unparsable colour falls back to the view's current text colour.
            spans.setClickSpan(runCatching { Color.parseColor(label.color) }.getOrDefault(view.currentTextColor), label.underline,
                LabelClickCallback(rich, tags.group(), 0) { labelClickListener?.invoke(it) })
        }
        // Appends whatever text follows the last tag; with no tags the whole text goes out plain.
        spans.append(rest).create()
    }

    /**
     * Any parse failure gives null, so a malformed message shows an empty row instead of throwing.
     */
    private fun <T> parse(message: OSIMMessage, type: Class<T>): T? =
        runCatching { JsonUtils.fromJson<T>(message.content, type) }.getOrNull()

    companion object {
        /** The shown translation's text, with its in-progress icon while [translating]. */
        private fun translateView(stub: ViewStubProxy, translating: Boolean): TextView {
            // The stub inflates only once, and later calls reuse its binding.
            if (!stub.isInflated) stub.viewStub?.inflate()
            stub.root.visibility = View.VISIBLE
            val binding = stub.binding as LayoutChatMessageTextTranslateBinding
            binding.translatingIV.visibility = if (translating) View.VISIBLE else View.GONE
            return binding.translateTV
        }

        @JvmStatic
        fun hideTranslate(stub: ViewStubProxy) {
            // A stub that was never inflated has nothing to hide.
            if (stub.isInflated) stub.root.visibility = View.GONE
        }
    }
}
