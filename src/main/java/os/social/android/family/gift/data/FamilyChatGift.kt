/*
 * Holds one gift with its amount, selectable numbers, animation style, sender and receiver, mapped
 * from the JSON keys amounts, style, fromMember and toMembers. Every field has a default value, so
 * it can be built with no arguments.
 */
package os.social.android.family.gift.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo

@Keep
data class FamilyChatGift(
    val id: String = "",                    // 礼物id
    val name: String = "",
    val icon: String = "",
    var amount: Int = 0,
    @SerializedName("amounts")
    val numbers: List<Int> = listOf(),
    @SerializedName("style")
    var animationStyle: GiftInfo.AnimationStyle = GiftInfo.AnimationStyle(),
    @SerializedName("fromMember")
    var sender: UserInfo? = null,
    @SerializedName("toMembers")
    var receiver: UserInfo? = null
)
