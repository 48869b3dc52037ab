package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable and defaults to null except status, which defaults to 0.
 */
@Keep
data class CylaRaCustomEventRoom constructor(
    @JsonFieldName("act_id")
    val id: String?=null,
    @JsonFieldName("room_id")
    val roomId: String?=null,
    @JsonFieldName("bg")
    val bg: String?=null,
    @JsonFieldName("members")
    val members: List<CylaRaCustomEventUser>?=null,
    @JsonFieldName("user_count")
    val userCount: String?=null,
    @JsonFieldName("badge")
    val badge: String?=null,
    @JsonFieldName("host")
    val host: CylaRaCustomEventUser?=null,
    @JsonFieldName("start_time")
    val startTime: String?=null,
    @JsonFieldName("end_time")
    val endTime: String?=null,
    @JsonFieldName("title")
    val title: String?=null,
    @JsonFieldName("introduction")
    val introduction: String?=null,
    @JsonFieldName("status")
    val status: Int? = 0, // 0-已结束 1-未开始 2-进行中
    @JsonFieldName("is_booked")
    var isBooked: Boolean? = null,
    @JsonFieldName("room_status")
    val roomStatus: String? = null,
    ){
    /**
     * Values of status. The constructor default 0 equals ENDED, so a room built without a status
     * reads as ended.
     */
    companion object{
        const val CUSTOM_EVENT_ROOM_STATUS_NOT_STARTED =1
        const val CUSTOM_EVENT_ROOM_STATUS_IN_PROGRESS =2
        const val CUSTOM_EVENT_ROOM_STATUS_ENDED =0
    }
}
