package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 调整角色参数
 */
@Keep
data class FamilyRoleChangeParam(
    @SerializedName("family_id")
    var familyId: String = "",
    @SerializedName("user_id")
    var userId: String = "",
    var role: Int = FamilyRole.MEMBER.role,
)
