/*
 * Defines the callbacks a family chat list raises to its host for clicks, long presses, resends,
 * translation, gifts, links and profile actions. Item delegates call these with the tapped item or
 * its data, and the host decides what each action does.
 */
package family.chat.item

import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import os.android.im.bean.OSIMMessage
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.request.data.RichText
import os.social.android.request.data.user.AccountProfile

interface FamilyChatListener {
    /**
     * AudioSentItemDelegate calls this for taps on an audio bubble, passing the position from bind
     * time.
     */
    fun onItemClick(position: Int, item: FamilyChatItem)
    fun onItemLongClick(position: Int, binding: ViewBinding, item: FamilyChatItem): Boolean
    fun onUserClick(userInfo: FamilyUserInfo)
    fun onAvatarClick(item: FamilyChatItem)
    fun onFollowUser(userInfo: FamilyUserInfo)
    /**
     * AudioSentItemDelegate calls this when the failed-send icon is tapped.
     */
    fun onMessageResend(item: FamilyChatItem)
    fun onGiftReceived(gift: FamilyChatGift)
    fun onProfileAction(item: FamilyChatItem, profile: AccountProfile)
    fun onLabelClick(label: RichText.Label)
    fun onLinkClick(url: String)
    fun onUserAvatarClick(item: FamilyChatItem)
    fun onUserAvatarLongClick(item: FamilyChatItem)
    fun onGiftReceivedAvatarClick(gift: FamilyChatGift)
    fun onReceivedGiftClick(gift: FamilyChatGift)
    fun onSentGiftClick(gift: FamilyChatGift)
    fun onRetrySendMessage(item: FamilyChatItem)
    fun onPreviewImageClick(item: FamilyChatItem, position: Int)
    fun onPreviewImageClickAfterSending(item: FamilyChatItem, position: Int)
    fun onTextLongClick(item: FamilyChatItem, binding: ViewBinding)
    fun onTextTranslate(message: OSIMMessage, translation: String?)
    fun onTextTranslateAllow(item: FamilyChatItem)
}
