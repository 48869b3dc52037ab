package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * openTime goes out under "collection_time", the same key CylaRaRedPacketSendTimeConfig.time
 * reads.
 */
@Keep
data class CylaRaRedPacketSendParam(
    @SerializedName("room_id")
    val roomId: String = "",
    val coin: Long = 0,
    val num: Long = 0,
    @SerializedName("collection_time")
    val openTime: Long = 0,
    val content: String = "",
    val sid: String = ""
)
