package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * showMyRole is a Boolean but showRole is an Int. They default to false and 0.
 */
@Parcelize
data class ShowData(
    @JsonFieldName("show_my_role")
    var showMyRole: Boolean = false,
    @JsonFieldName("show_role")
    var showRole: Int = 0
): Parcelable
