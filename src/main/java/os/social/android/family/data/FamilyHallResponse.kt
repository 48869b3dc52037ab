/*
 * Gson model for one family hall page, holding its items and the cursor for the next page. More
 * data exists only when that cursor has a non-empty id, so a missing cursor or id ends paging.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyHallResponse(
    var list: MutableList<FamilyInfoResponse> = mutableListOf(),

    @SerializedName("next_cursor")
    val nextPageCursor: FamilyNextPageCursor? = null,
) {
    /**
     * Check if it can load more data
     */
    val hasMoreData: Boolean
        get() = nextPageCursor?.id?.isNotEmpty() == true

    companion object {
        const val PAGE_SIZE = 20
    }

}
