/*
 * Holds one photo read from JSON, with "star" mapped to like; isDefaultAvatar returns isDefault,
 * which is true unless the JSON says otherwise.
 */
package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Photo(
    var id: String = "",
    var url: String = "",
    @SerializedName("star")
    var like: Int = 0,
    @SerializedName("is_default")
    var isDefault: Boolean = true,
    @SerializedName("avatar_reviewing")
    var avatarReviewing: Boolean = false
): Parcelable {
    fun isDefaultAvatar() = isDefault
}
