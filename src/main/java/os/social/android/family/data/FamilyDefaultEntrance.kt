package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to an empty string, never null.
 */
@Keep
data class FamilyDefaultEntrance(
    @JsonFieldName("family_avatar") val avatar: String = "",
    @JsonFieldName("family_title") val title: String = "",
    @JsonFieldName("family_sub_title") val desc: String = "",
)
