package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Declared in the body, so priority is left out of equals, hashCode, copy and toString.
 */
@Keep
data class FamilyUserEnterChatMessage(
    @JsonFieldName("info")
    val userInfo: FamilyUserInfo? = null,

    @JsonFieldName("banner_text")
    var content: String? = null,

    @JsonFieldName("name_color")
    var nameColor: String? = null,
) {
    var priority = 0
}
