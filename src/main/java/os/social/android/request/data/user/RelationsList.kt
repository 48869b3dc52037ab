/*
 * Holds UserInfo entries from the JSON key "members" with a Long index, and neither field has a
 * default.
 */
package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RelationsList(
    val index: Long,
    @SerializedName("members")
    val list: List<UserInfo>
) : Parcelable
