package os.social.android.request.data.cylara

import com.google.gson.annotations.SerializedName
import os.social.android.request.data.RichText
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo

/**
 * A lucky-gift prize tip of the room chat (IM 106091), or the greeting the user sends a lucky-gift winner
 * from a gift row ([localGreetType] 1 thumbs-up, 2 plus-one; [localGiftInfo] the gift).
 */
class CylaRaPraiseAction {
    @SerializedName("rich")
    var richText: RichText? = null

    @SerializedName("member")
    var sender: UserInfo? = null

    @SerializedName("gift_id")
    var giftId: String? = null

    var from: String? = null

    @SerializedName("greet_type")
    var localGreetType: Int = 0

    @Transient
    var localGiftInfo: GiftInfo? = null
}
