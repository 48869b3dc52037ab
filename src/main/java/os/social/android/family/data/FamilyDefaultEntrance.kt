/*
 * Gson model for the default family entrance, holding its avatar, title and subtitle; each
 * defaults to an empty string.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyDefaultEntrance(
    @SerializedName("family_avatar") val avatar: String = "",
    @SerializedName("family_title") val title: String = "",
    @SerializedName("family_sub_title") val desc: String = "",
)
