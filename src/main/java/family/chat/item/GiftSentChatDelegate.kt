/*
 * Fills a chat row for a gift the user sent, in the same layout steps as the received gift row but
 * with a "send to" line, its own tap callbacks and a send state. message.status drives that state:
 * 2 shows the retry icon, 0 shows the progress bar, and any other value hides both. item.extra
 * must be a FamilyChatGift or the cast throws. A partial rebind with ChatEvent.UserInfoChanged
 * refreshes only the sender's avatar and profile views.
 */
package family.chat.item

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import app.family.chat.ChatEvent
import os.social.android.R
import os.social.android.databinding.FamilyChatItemMessageGiftSentBinding
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ColorHelper
import os.social.android.utils.StringUtils.truncate
import ui.util2.setThrottledClickListener
import app.util5.ImageLoader

/**
 *   The user sends gifts to other users.
 */
class GiftSentChatDelegate : BaseChatDelegate<FamilyChatItemMessageGiftSentBinding>() {

    override fun createBinding(parent: ViewGroup): FamilyChatItemMessageGiftSentBinding {
        return FamilyChatItemMessageGiftSentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        // The shadowing cast needs the binding made by this delegate's createBinding, otherwise a
        // ClassCastException follows.
        val binding = binding as FamilyChatItemMessageGiftSentBinding
        val message = item.message
        val avatarView = binding.avatarView
        val userInfoView = binding.profileView
        bindProfile(item, avatarView, userInfoView)

        val messageGift = item.extra as FamilyChatGift
        val receiver = messageGift.receiver
        val receiverAvatar = receiver?.avatar

        val avatarReceivedFl = binding.receiverAvatarIv
        ImageLoader.loadImage(avatarReceivedFl, receiverAvatar)

        // Here a lambda reports the receiver avatar tap through onGiftReceivedAvatarClick, whereas
        // the received row uses a ClickAction.
        avatarReceivedFl.setThrottledClickListener {
            listener?.onGiftReceivedAvatarClick(messageGift)
        }

        val imageUrl = messageGift.icon
        val ivGift = binding.giftIconIv
        ImageLoader.loadImageWithFallback(ivGift, imageUrl, null)

        val giftToText = SpannableStringBuilder().apply {
            color(ColorHelper.getColor(R.color.Gray600)) {
                append(ResourceUtils.getString2(R.string.room_send_to) + " ")
            }
            // A null receiver or nickname appends an empty string, so only the grey prefix shows.
            append(messageGift.receiver?.nickname?.truncate().orEmpty())
        }
        val spannedGift = SpannedString(giftToText)

        binding.tvTo.text = spannedGift

        // For amount 5 and name "Rose" this yields "Rose x5", with " x5" bold in Gray990.
        val giftAndAmountString = SpannableStringBuilder().apply {
            append(messageGift.name.truncate())
            inSpans(ForegroundColorSpan(ColorHelper.getColor(R.color.Gray990)), StyleSpan(Typeface.BOLD)) {
                append(" x${messageGift.amount}")
            }
        }
        val spannedGiftAndAmount = SpannedString(giftAndAmountString)
        binding.tvGiftAndAmount.text = spannedGiftAndAmount
        ivGift.setThrottledClickListener {
            listener?.onSentGiftClick(messageGift)
        }

        val retryIv = binding.sendFailedIV
        // Visibility is set both ways on every bind, so a recycled row does not keep the previous
        // message's retry icon.
        retryIv.isVisible = message.status == 2
        // The retry listener is attached whatever the status, but it can be tapped only while the
        // icon is visible.
        retryIv.setThrottledClickListener {
            listener?.onRetrySendMessage(item)
        }

        // Status 2 and 0 never hold at once, so the retry icon and the progress bar never show
        // together.
        binding.sendingPB.isVisible = message.status == 0
    }

    override fun bindPayloads(
        binding: FamilyChatItemMessageGiftSentBinding,
        position: Int,
        item: FamilyChatItem,
        payloads: List<Any>
    ) {
        super.bindPayloads(binding, position, item, payloads)
        // Payloads other than UserInfoChanged are ignored, and a repeated entry simply rebinds the
        // profile again.
        payloads.forEach {
            if (it is ChatEvent.UserInfoChanged) {
                val avatarView = binding.avatarView
                val userInfoView = binding.profileView
                bindProfile(item, avatarView, userInfoView)
            }
        }
    }

}
