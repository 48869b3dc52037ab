/*
 * Gson model of one custom event tied to a room, with its host, members, schedule, badge and
 * booking state. Every field is nullable, and isBooked is the only var, so booking state can be
 * flipped on an existing instance without copying it.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaCustomEventRoom constructor(
    @SerializedName("act_id")
    val id: String?=null,
    @SerializedName("room_id")
    val roomId: String?=null,
    @SerializedName("bg")
    val bg: String?=null,
    @SerializedName("members")
    val members: List<CylaRaCustomEventUser>?=null,
    @SerializedName("user_count")
    val userCount: String?=null,
    @SerializedName("badge")
    val badge: String?=null,
    @SerializedName("host")
    val host: CylaRaCustomEventUser?=null,
    @SerializedName("start_time")
    val startTime: String?=null,
    @SerializedName("end_time")
    val endTime: String?=null,
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("introduction")
    val introduction: String?=null,
    @SerializedName("status")
    val status: Int? = 0, // 0-已结束 1-未开始 2-进行中
    @SerializedName("is_booked")
    var isBooked: Boolean? = null,
    @SerializedName("room_status")
    val roomStatus: String? = null,
    ){
    /**
     * Values for status. Because status defaults to 0, an event whose JSON lacks that key compares
     * equal to the ended constant rather than to not started.
     */
    companion object{
        const val CUSTOM_EVENT_ROOM_STATUS_NOT_STARTED =1
        const val CUSTOM_EVENT_ROOM_STATUS_IN_PROGRESS =2
        const val CUSTOM_EVENT_ROOM_STATUS_ENDED =0
    }
}
