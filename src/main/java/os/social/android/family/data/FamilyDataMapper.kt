/*
 * Turns IM messages into family chat list items and attaches sender profiles to them. toChatItem
 * picks a view type from the message content type. Most types are split into sent and received
 * variants by whether CommonUtils.isSelf matches the sender. It then parses the message content
 * JSON into the item's extra, using the class that matches that type. addUserInfo is a separate
 * suspend step run on an item afterwards, filling userInfo through FamilyUserManager.
 */
package os.social.android.family.data

import app.family.chat.FamilyChatItem
import app.util.CommonUtils
import app.util.isSelf
import os.social.android.utils.JsonUtils
import os.android.im.bean.OSIMMessage
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.request.data.chat.ChatRichTextMessage
import os.social.android.request.data.user.AccountProfile

/**
 * Returns the same item through apply, so it can be chained after toChatItem; a null sender is
 * looked up as an empty string rather than skipped.
 */
suspend fun FamilyChatItem.addUserInfo(local: Boolean) = this.apply {
    this.userInfo = if (local) {
        FamilyUserManager.getLocalUserInfo(this.message.from?:"")
    } else {
        FamilyUserManager.getUserInfo(this.message.from?:"")
    }
}

fun OSIMMessage.toChatItem(): FamilyChatItem {
    return when (contentType) {
        // Each branch first picks the view type and then parses it.message.content inside also;
        // it.message is this same message, so the parse reads the content of the message being
        // mapped.
        120001 -> {
            if (CommonUtils.isSelf(this.from)) {
                FamilyChatItem(FamilyChatItemViewType.GIFT_SENT, this)
            } else {
                FamilyChatItem(FamilyChatItemViewType.GIFT_RECEIVED, this)
            }
                .also {
                    it.extra = JsonUtils.fromJson<FamilyChatGift>(it.message.content, FamilyChatGift::class.java)
                }
        }

        101, 108 -> {
            if (CommonUtils.isSelf(this.from)) {
                FamilyChatItem(FamilyChatItemViewType.TEXT_SENT, this)
            } else {
                FamilyChatItem(FamilyChatItemViewType.TEXT_RECEIVED, this)
            }
                .also {
                    // Content types 101 and 108 both get text view types, but extra differs: 108
                    // parses to ChatRichTextMessage and 101 to OSIMMessage.Text, so readers of
                    // extra must check its class.
                    it.extra = when (it.message.contentType) {
                        108 -> {
                            JsonUtils.fromJson<ChatRichTextMessage>(it.message.content, ChatRichTextMessage::class.java)
                        }

                        else -> {
                            JsonUtils.fromJson<OSIMMessage.Text>(it.message.content, OSIMMessage.Text::class.java)
                        }
                    }
                }
        }

        // For example, a contentType 102 message whose sender passes isSelf becomes IMAGE_SENT
        // with extra parsed as OSIMMessage.Image.
        102 -> {
            if (CommonUtils.isSelf(this.from)) {
                FamilyChatItem(FamilyChatItemViewType.IMAGE_SENT, this)
            } else {
                FamilyChatItem(FamilyChatItemViewType.IMAGE_RECEIVED, this)
            }
                .also {
                    it.extra = JsonUtils.fromJson<OSIMMessage.Image>(it.message.content, OSIMMessage.Image::class.java)
                }
        }

        103 -> {
            if (CommonUtils.isSelf(this.from)) {
                FamilyChatItem(FamilyChatItemViewType.AUDIO_SENT, this)
            } else {
                FamilyChatItem(FamilyChatItemViewType.AUDIO_RECEIVED, this)
            }
                .also {
                    it.extra = JsonUtils.fromJson<OSIMMessage.Audio>(it.message.content, OSIMMessage.Audio::class.java)
                }
        }

        in OSIMMessage.CONTENT_TYPE_FAMILY_SYSTEM_TIPS -> {
            // Matched by membership in CONTENT_TYPE_FAMILY_SYSTEM_TIPS; this branch has a single
            // TIPS view type, so the sender is never checked.
            FamilyChatItem(FamilyChatItemViewType.TIPS, this)
                .also {
                    it.extra = JsonUtils.fromJson<FamilySystemTipsData>(it.message.content, FamilySystemTipsData::class.java)
                }
        }

        121002 -> {
            if (CommonUtils.isSelf(this.from)) {
                FamilyChatItem(FamilyChatItemViewType.NEW_USER_SENT, this)
            } else {
                FamilyChatItem(FamilyChatItemViewType.NEW_USER_RECEIVED, this)
            }
                .also {
                    it.extra =
                        JsonUtils.fromJson<AccountProfile>(it.message.content, AccountProfile::class.java)
                }
        }

        else -> {
            // Any content type not matched above lands here, and extra is not assigned in this
            // branch.
            FamilyChatItem(FamilyChatItemViewType.UNKNOWN, this)
        }
    }
}
