/*
 * Request parameters for paging through a family's applicants.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyApplicantsInputParams(
    val offset: Int,
    val limit: Int,
    @SerializedName("family_id")
    var familyId: String = ""
) {
    companion object {
        /**
         * Page size; a full page signals more data.
         */
        const val LIMIT = 20
    }
}
