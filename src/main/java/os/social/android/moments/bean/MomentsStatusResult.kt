/*
 * Gson maps the "imgs" array into list, which stays null when the key is missing.
 */
package os.social.android.moments.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MomentsStatusResult(@field:SerializedName("imgs") var list: MutableList<MomentsStatusItem>? = null)
