/*
 * Describes a one-field family edit: the family id, the server field name, such as the companion
 * constants, and its new value as text.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyInfoUpdateParam(
    @SerializedName("family_id")
    var familyId: String = "",
    @SerializedName("field_name")
    var key: String = "",
    var value: String = ""
) {
    companion object {
        const val UPDATE_FIELD_NICK = "name"
        const val UPDATE_FIELD_ANNOUNCEMENT = "notice"
        const val UPDATE_FIELD_COVER = "cover"
        const val UPDATE_FIELD_DISTURB = "dnd_enable"
        const val UPDATE_APPLY_MODE = "review_type"
    }
}
