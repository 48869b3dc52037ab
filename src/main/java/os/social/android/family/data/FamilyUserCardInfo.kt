/*
 * Pairs a family user's info, read from the info key, with an is_follow flag that defaults to
 * false.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyUserCardInfo(
    @SerializedName("info")
    val userInfo: FamilyUserInfo? = null,
    @SerializedName("is_follow")
    var isFollow: Boolean = false,
)
