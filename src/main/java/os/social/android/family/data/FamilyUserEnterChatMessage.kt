package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson payload mapping info, banner_text and name_color; priority is declared in the body, so
 * equals, hashCode and copy ignore it.
 */
@Keep
data class FamilyUserEnterChatMessage(
    @SerializedName("info")
    val userInfo: FamilyUserInfo? = null,

    @SerializedName("banner_text")
    var content: String? = null,

    @SerializedName("name_color")
    var nameColor: String? = null,
) {
    var priority = 0
}
