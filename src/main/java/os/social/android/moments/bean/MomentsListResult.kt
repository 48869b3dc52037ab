/*
 * Holds one page of moments from Gson: the next-page index (defaults to "0"), the posts, and
 * account info keyed by string, plus local refresh, load-more and scroll-to-top flags.
 */
package os.social.android.moments.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MomentsListResult(
    @SerializedName("last_index")
    var last_index: String = "0",
    @SerializedName("moment")
    var list: ArrayList<MomentsBean>? = null,
    @SerializedName("member_detail")
    val userMap: Map<String, MomentsAccountInfo>? = null,
    var localIsRefreshing: Boolean = false,
    var localIsLoadingMore: Boolean = false,
    var localNeedMoveToTop: Boolean = false,
) {
}
