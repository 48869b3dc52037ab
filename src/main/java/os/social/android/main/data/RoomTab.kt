/*
 * Describes one room tab that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable; a tab can nest sub-tabs of the same type.
 */
package os.social.android.main.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When not set, tabType is ALL_INDONESIA's code, 3.
 */
@Keep
@Parcelize
data class RoomTab(
    val id: String? = null,
    val name: String = "",
    val icon: String? = null,

    @SerializedName("nav_type")
    val tabType: Int = RoomTabType.ALL_INDONESIA.type,

    @SerializedName("sub_tabs")
    val subTabs: ArrayList<RoomTab>? = null,

    val colors: List<String>? = null,
) : Parcelable
