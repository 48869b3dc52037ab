/*
 * Holds a room's setup as parsed from JSON, with Gson mapping the snake_case keys onto these
 * fields. @Parcelize lets the whole object, lists included, be written to an Android Parcel and
 * passed between components, so each list element type must itself be Parcelable.
 */
package os.social.android.request.data.cylara

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson keeps
 * these empty or false values for keys missing from the JSON.
 */
@Parcelize
data class CylaRaConfig(
    @SerializedName("roomid")
    var roomId: String = "",
    @SerializedName("sid")
    var sessionId: String = "",
    @SerializedName("room_created")
    var roomCreated: Boolean = false,
    @SerializedName("room_types_v2")
    val roomTypes: List<RoomBaseConfig> = arrayListOf(),
    @SerializedName("room_bgs")
    val roomBgs: List<RoomBaseConfig> = arrayListOf(),
    @SerializedName("room_labels")
    val roomLabels: List<RoomBaseConfig> = arrayListOf(),
    @SerializedName("punish_times")
    val punishTimes: List<RoomPunishBase> = arrayListOf(),
    @SerializedName("mic_layout_infos")
    val micTypes: List<RoomMicModeInfo> = arrayListOf(),
    @SerializedName("is_locked")
    val isLocked: Boolean = false,
    @SerializedName("password")
    val password: String = "",
) : Parcelable {
    /**
     * Empty companion lets other files add extension members called as CylaRaConfig.name.
     */
    companion object
}
