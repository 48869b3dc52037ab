/*
 * Request body that fetches a family's gift receivers, sent as family_id plus a type taken from
 * the companion constants.
 */
package os.social.android.family.gift.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyGiftReceiverParam(
    @SerializedName("family_id")
    val familyId: String,
    val type: Int
)
{
    companion object
    {

        const val TYPE_RECEIVER_AVATAR = 1

        // 2: 获取家族内全部成员
        const val TYPE_RECEIVER_ALL    = 2
    }
}
