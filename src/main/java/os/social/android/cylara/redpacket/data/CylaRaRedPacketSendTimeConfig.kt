package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Time is text from "collection_time" and must become a Long for
 * CylaRaRedPacketSendParam.openTime.
 */
@Keep
data class CylaRaRedPacketSendTimeConfig(
    @SerializedName("collection_time")
    val time: String,
    @SerializedName("label_time")
    val title: String
)
