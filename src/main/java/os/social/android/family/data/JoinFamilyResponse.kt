package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson response holding apply_status; familyId lives in the body, so equals and copy ignore it,
 * and it defaults to empty.
 */
@Keep
data class JoinFamilyResponse(
    @SerializedName("apply_status")
    val applyStatus: Int
) {

    var familyId: String = ""
}
