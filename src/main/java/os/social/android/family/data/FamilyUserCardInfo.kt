package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * userInfo maps to the info field and defaults to null.
 */
@Keep
data class FamilyUserCardInfo(
    @JsonFieldName("info")
    val userInfo: FamilyUserInfo? = null,
    @JsonFieldName("is_follow")
    var isFollow: Boolean = false,
)
