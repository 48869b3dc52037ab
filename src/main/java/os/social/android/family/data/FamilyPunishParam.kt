package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Fields are var so they can be set after construction; familyId and userId use snake_case JSON
 * keys.
 */
@Keep
data class FamilyPunishParam(
    @field:JsonFieldName("family_id")
    var familyId: String = "",
    @field:JsonFieldName("user_id")
    var userId: String = "",
    var type: Int = 0,
    var duration: Long = 0
)
