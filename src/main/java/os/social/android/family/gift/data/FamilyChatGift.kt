package os.social.android.family.gift.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo

/**
 * Every property has a default, so the class also gets a no-argument constructor.
 */
@Keep
data class FamilyChatGift(
    val id: String = "",                    // 礼物id
    val name: String = "",
    val icon: String = "",
    var amount: Int = 0,
    @b_2("amounts")
    val numbers: List<Int> = listOf(),
    @b_2("style")
    var animationStyle: GiftInfo.AnimationStyle = GiftInfo.AnimationStyle(),
    @b_2("fromMember")
    var sender: UserInfo? = null,
    @b_2("toMembers")
    var receiver: UserInfo? = null
)
