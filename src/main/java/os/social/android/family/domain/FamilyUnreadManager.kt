package os.social.android.family.domain

import os.social.android.account.AccountCenter
import app.util5.MmkvCacheProperty
import os.android.im.IMClient
import os.social.android.databinding.FamilyViewChatBinding
import os.social.android.family.data.FamilyFloatNotifyData
import os.social.android.family.data.FamilyMentionCacheData
import os.social.android.family.viewmodel.FamilyChatViewModel

/** The family chat's unread state: the last message the user has seen, kept per user. */
object FamilyUnreadManager {

    private var latestReadMessage: FamilyMentionCacheData? by MmkvCacheProperty(
        FamilyManager.mmkv, { "cache_key_family_chat_latest_read_message_${AccountCenter.userId}" }, FamilyMentionCacheData::class.java, null
    )

    fun setUnreadInfo(info: FamilyMentionCacheData?) {
        latestReadMessage = info
    }

    /** The newest message of the session counts as read. */
    suspend fun saveLatestReadMessageForSession(sessionId: String) {
        val message = IMClient.getLatestFamilyMessages(sessionId) ?: return
        setUnreadInfo(FamilyMentionCacheData(message.messageId ?: return, message.sendTime))
    }

    /**
     * Shows how many messages came after the last read one, else a hint to the latest message when
     * the list is not at its end; then the newest message counts as read.
     */
    suspend fun handleUnreadMessageView(binding: FamilyViewChatBinding, viewModel: FamilyChatViewModel) {
        val items = viewModel.uiItems
        val readTime = latestReadMessage?.updateTime
        val unread = if (readTime == null) 0 else items.count { it.message.sendTime > readTime }
        binding.floatNotifyView.data = when {
            unread > 0 -> FamilyFloatNotifyData(FamilyFloatNotifyData.FLOAT_NOTIFY_TYPE_UNREAD, unread.toLong())
            binding.chatRV.lastVisiblePosition in 0 until items.size - 1 ->
                FamilyFloatNotifyData(FamilyFloatNotifyData.FLOAT_NOTIFY_TYPE_LATEST_MESSAGE)
            else -> null
        }
        saveLatestReadMessageForSession(viewModel.sessionId)
    }
}
