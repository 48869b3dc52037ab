package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Neither field has a default, so index and "members" must both be supplied to build one.
 */
@Parcelize
data class RelationsList(
    val index: Long,
    @JsonFieldName("members")
    val list: List<UserInfo>
) : Parcelable
