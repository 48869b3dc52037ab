package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body for claiming a packet; sid is serialized under its own name.
 */
@Keep
data class CylaRaRedPacketReceiveParam(
    @JsonFieldName("red_envelope_id")
    val redPacketId: String = "",
    @JsonFieldName("room_id")
    val roomId: String = "",
    val sid: String = ""
)
