package os.social.android.request.data.cylara

import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonFieldName

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a key absent from the JSON leaves an empty string, false or empty
 * list rather than null.
 */
@Parcelize
data class CylaRaConfig(
    @JsonFieldName("roomid")
    var roomId: String = "",
    @JsonFieldName("sid")
    var sessionId: String = "",
    @JsonFieldName("room_created")
    var roomCreated: Boolean = false,
    @JsonFieldName("room_types_v2")
    val roomTypes: List<RoomBaseConfig> = arrayListOf(),
    @JsonFieldName("room_bgs")
    val roomBgs: List<RoomBaseConfig> = arrayListOf(),
    @JsonFieldName("room_labels")
    val roomLabels: List<RoomBaseConfig> = arrayListOf(),
    @JsonFieldName("punish_times")
    val punishTimes: List<RoomPunishBase> = arrayListOf(),
    @JsonFieldName("mic_layout_infos")
    val micTypes: List<RoomMicModeInfo> = arrayListOf(),
    @JsonFieldName("is_locked")
    val isLocked: Boolean = false,
    @JsonFieldName("password")
    val password: String = "",
) : Parcelable {
    /**
     * Empty companion lets other files add extension members called as CylaRaConfig.name.
     */
    companion object
}
