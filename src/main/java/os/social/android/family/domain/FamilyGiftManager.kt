package os.social.android.family.domain

import app.util.CommonUtils
import app.util.isSelf
import app.family2.FamilyGiftPlayer
import os.social.android.utils.JsonUtils
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.family.gift.data.FamilyChatGift

/**
 * 家族礼物管理器，处理家族礼物消息
 */
object FamilyGiftManager {

    /**
     * Returns silently on unparsable content, no receiver, empty receiver id, or a receiver other
     * than the current account.
     */
    suspend fun handleGiftMessage(message: OSIMMessage) {
        val giftData = JsonUtils.fromJson<FamilyChatGift>(message.content, FamilyChatGift::class.java)
            ?: return
        
        val receiver = giftData.receiver ?: return
        val receiverId = receiver.userId
        if (receiverId == null || receiverId.length <= 0) {
            return
        }
        
        val receiverUserId = giftData.receiver?.userId
        val isCurrentAccount = CommonUtils.isSelf(receiverUserId)
        if (!isCurrentAccount) {
            return
        }
        
        // The send time is recorded only for gifts received by the current account.
        FamilyGiftPlayer.setMyNewGiftReceivedTime(message.sendTime)
        
        val sessionId = FamilyManager.sessionId
        val session = IMClient.getSession(sessionId)
        // Without a matching session, the session is not handled.
        if (session != null) {
            IMClient.updateSession(session)
        }
    }

    /** Command 120003: the family session's gift state changed; the session is saved again so lists redraw it. */
    suspend fun updateFamilyNewGiftSession() {
        IMClient.getSession(FamilyManager.sessionId)?.let { IMClient.updateSession(it) }
    }

    /** Command 120002: a gift for the current user arrived; its time is kept as the latest new gift. */
    suspend fun giftForMe() {
        FamilyGiftPlayer.setMyNewGiftReceivedTime(System.currentTimeMillis())
        updateFamilyNewGiftSession()
    }
}
