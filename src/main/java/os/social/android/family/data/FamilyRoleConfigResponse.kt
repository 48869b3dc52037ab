/*
 * Describes how one role value is shown: its icon, avatar frame, and a background list that may be
 * null.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyRoleConfigResponse(
    val role: Int = 0,
    val icon: String = "",
    val background: List<String>? = null,
    @SerializedName("avatar_frame")
    val avatarFrame: String = ""
)
