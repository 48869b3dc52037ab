package os.social.android.family.gift.ui

import app.family.chat.FamilyEvent
import app.util5.EventBus
import kotlinx.coroutines.CoroutineScope
import os.social.android.account.AccountCenter
import os.social.android.family.data.FamilyUserInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo

/** After a family gift is sent: one effect event per receiver, each with the current account as sender. */
class SendGiftToReceiversBlock(
    private val receivers: Set<FamilyUserInfo>,
    private val giftInfo: GiftInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receivers.forEach { receiver ->
            EventBus.emitEvent(FamilyEvent.PlayGiftEffectEvent(giftInfo.toFamilyChatGift().apply {
                sender = UserInfo(userId = AccountCenter.userId, avatar = AccountCenter.avatarUrl, nickname = AccountCenter.nickname)
                this.receiver = UserInfo(userId = receiver.userId, avatar = receiver.avatar, nickname = receiver.nickname, age = receiver.age, gender = receiver.gender)
            }))
        }
    }
}
