package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Time is text from "collection_time" and must become a Long for
 * CylaRaRedPacketSendParam.openTime.
 */
@Keep
data class CylaRaRedPacketSendTimeConfig(
    @JsonFieldName("collection_time")
    val time: String,
    @JsonFieldName("label_time")
    val title: String
)
