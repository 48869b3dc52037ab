package os.social.android.moments.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * list is read from JSON key "imgs" and defaults to null.
 */
@Keep
data class MomentsStatusResult(@field:JsonFieldName("imgs") var list: MutableList<MomentsStatusItem>? = null)
