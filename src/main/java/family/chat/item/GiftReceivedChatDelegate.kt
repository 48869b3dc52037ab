/*
 * Fills a chat row for a received gift message. The sender's avatar and profile come from
 * bindProfile, then the gift's receiver avatar, the gift icon, a grey "send to" line with the
 * receiver's nickname and the gift name with its bold count are filled in. item.extra must be a
 * FamilyChatGift, since the unchecked cast throws otherwise. A partial rebind that carries
 * ChatEvent.UserInfoChanged refreshes only the sender's avatar and profile, and leaves the gift
 * views as they were.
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
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import app.family.chat.ChatEvent
import app.family.callbacks.ClickAction
import os.social.android.R
import os.social.android.databinding.FamilyChatItemMessageGiftReceivedBinding
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ColorHelper
import os.social.android.utils.StringUtils.truncate
import ui.util2.setThrottledClickListener
import app.util5.ImageLoader

class GiftReceivedChatDelegate : BaseChatDelegate<FamilyChatItemMessageGiftReceivedBinding>() {

    override fun createBinding(parent: ViewGroup): FamilyChatItemMessageGiftReceivedBinding {
        return FamilyChatItemMessageGiftReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        // The parameter is shadowed by this cast, so the caller must pass the binding made by this
        // delegate's createBinding or a ClassCastException follows.
        val binding = binding as FamilyChatItemMessageGiftReceivedBinding
        val avatarView = binding.avatarView
        val userInfoView = binding.profileView

        bindProfile(item, avatarView, userInfoView)

        val messageGift = item.extra as FamilyChatGift
        val receiver = messageGift.receiver
        val receiverAvatar = receiver?.avatar

        val avatarReceivedFl = binding.receiverAvatarIv
        ImageLoader.loadImage(avatarReceivedFl, receiverAvatar)
        // The listener is read when the click happens, so a listener set after binding still
        // receives it; the receiver's card opens.
        avatarReceivedFl.setThrottledClickListener(ClickAction(3, this, messageGift))

        val imageUrl = messageGift.icon

        val ivGift = binding.giftIconIv
        ImageLoader.loadImageWithFallback(ivGift, imageUrl, null)

        val giftFromText = SpannableStringBuilder()
        giftFromText.color(ColorHelper.getColor(R.color.Gray600)) {
            append(ResourceUtils.getString2(R.string.room_send_to) + " ")
        }

        // A missing receiver or nickname leaves an empty name, so the row still shows the grey
        // prefix on its own.
        val nickname = messageGift.receiver?.nickname?.truncate()
        giftFromText.append(nickname.orEmpty())
        // Freezes the builder into an immutable spanned copy before it goes to the view.
        val spannedGift = SpannedString(giftFromText)

        binding.tvFrom.text = spannedGift

        // For a gift named "Rose" with amount 3 this builds "Rose x3", where only " x3" is bold
        // and coloured Gray990.
        val giftAndAmountString = SpannableStringBuilder().apply {
            append(messageGift.name.truncate())
            inSpans(ForegroundColorSpan(ColorHelper.getColor(R.color.Gray990)), StyleSpan(Typeface.BOLD)) {
                append(" x${messageGift.amount}")
            }
        }
        val spannedGiftAndAmount = SpannedString(giftAndAmountString)
        binding.tvGiftAndAmount.text = spannedGiftAndAmount
        // A tap on the gift icon reports the gift itself, separate from the receiver avatar's
        // action.
        ivGift.setThrottledClickListener {
            listener?.onReceivedGiftClick(messageGift)
        }
    }

    override fun bindPayloads(binding: FamilyChatItemMessageGiftReceivedBinding, position: Int, item: FamilyChatItem, payloads: List<Any>) {
        super.bindPayloads(binding, position, item, payloads)
        // Every payload is checked: each UserInfoChanged entry rebinds the profile again, and
        // other payload types are ignored.
        payloads.forEach {
            if (it is ChatEvent.UserInfoChanged) {
                val avatarView = binding.avatarView
                val userInfoView = binding.profileView
                bindProfile(item, avatarView, userInfoView)
            }
        }
    }

}
