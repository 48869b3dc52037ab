package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * name maps to the nick field and applyMode to review_type; role defaults to member.
 */
@Keep
data class FamilySettingInfo(
    @JsonFieldName("family_id")
    var familyId: String = "",
    var cover: String = "",
    @JsonFieldName("nick")
    var name: String = "",
    var notice: String = "",
    var roleValue: Int = FamilyRole.MEMBER.role,
    @JsonFieldName("dnd_enable")
    var notDisturbEnabled: Boolean = false,
    @JsonFieldName("available_modify_name_times")
    var modifyNameRemainTimes: Int = 0,
    @JsonFieldName("review_type")
    var applyMode: Int = FamilyApplyMode.NONE.value,
)
