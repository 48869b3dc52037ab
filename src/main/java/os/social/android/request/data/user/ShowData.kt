/*
 * Holds two display values from JSON: show_my_role as a Boolean defaulting to false and show_role
 * as an Int defaulting to 0.
 */
package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ShowData(
    @SerializedName("show_my_role")
    var showMyRole: Boolean = false,
    @SerializedName("show_role")
    var showRole: Int = 0
): Parcelable
