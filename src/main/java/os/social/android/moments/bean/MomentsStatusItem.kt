package os.social.android.moments.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only image is renamed, to JSON key "url".
 */
@Keep
data class MomentsStatusItem(
    @field:JsonFieldName("url")
    var image: String = "",
    var width: Int = 0,
    var height: Int = 0
)
