/*
 * Pairs a gift with the family members who sent and received it.
 */
package os.social.android.family.gift.data

import androidx.annotation.Keep
import os.social.android.family.data.FamilyUserInfo

@Keep
data class FamilyGiftBroadcast(
    val sender: FamilyUserInfo,
    val receiver: FamilyUserInfo,
    val giftInfo: FamilyChatGift
)
