/*
 * Carries a family's editable settings, mapped by Gson. Where a SerializedName is present, the
 * JSON key differs from the property name; for example, the JSON key nick fills name.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilySettingInfo(
    @SerializedName("family_id")
    var familyId: String = "",
    var cover: String = "",
    @SerializedName("nick")
    var name: String = "",
    var notice: String = "",
    var roleValue: Int = FamilyRole.MEMBER.role,
    @SerializedName("dnd_enable")
    var notDisturbEnabled: Boolean = false,
    @SerializedName("available_modify_name_times")
    var modifyNameRemainTimes: Int = 0,
    @SerializedName("review_type")
    var applyMode: Int = FamilyApplyMode.NONE.value,
)
