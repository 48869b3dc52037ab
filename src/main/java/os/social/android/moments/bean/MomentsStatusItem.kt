/*
 * One image entry: the JSON "url" key fills image, and width and height stay 0 unless set.
 */
package os.social.android.moments.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MomentsStatusItem(
    @field:SerializedName("url")
    var image: String = "",
    var width: Int = 0,
    var height: Int = 0
)
