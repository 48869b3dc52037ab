package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 调整角色参数
 */
@Keep
data class FamilyRoleChangeParam(
    @JsonFieldName("family_id")
    var familyId: String = "",
    @JsonFieldName("user_id")
    var userId: String = "",
    var role: Int = FamilyRole.MEMBER.role,
)
