/*
 * Request for one family hall page, made of the paging cursor and the number of items to return.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyHallListParam(
    @SerializedName("cursor")
    val nextPageCursor: FamilyNextPageCursor?,
    val limit: Int,
)
