package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * openTime goes out under "collection_time", the same key CylaRaRedPacketSendTimeConfig.time
 * reads.
 */
@Keep
data class CylaRaRedPacketSendParam(
    @JsonFieldName("room_id")
    val roomId: String = "",
    val coin: Long = 0,
    val num: Long = 0,
    @JsonFieldName("collection_time")
    val openTime: Long = 0,
    val content: String = "",
    val sid: String = ""
)
