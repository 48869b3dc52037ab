package os.social.android.moments.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class MomentsListResult(
    @JsonFieldName("last_index")
    var last_index: String = "0",
    @JsonFieldName("moment")
    var list: ArrayList<MomentsBean>? = null,
    @JsonFieldName("member_detail")
    val userMap: Map<String, MomentsAccountInfo>? = null,
    var localIsRefreshing: Boolean = false,
    var localIsLoadingMore: Boolean = false,
    var localNeedMoveToTop: Boolean = false,
) {
}
