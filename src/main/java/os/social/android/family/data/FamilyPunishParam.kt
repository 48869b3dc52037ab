/*
 * Mutable punishment request for one user in a family, with a type code and duration.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyPunishParam(
    @field:SerializedName("family_id")
    var familyId: String = "",
    @field:SerializedName("user_id")
    var userId: String = "",
    var type: Int = 0,
    var duration: Long = 0
)
