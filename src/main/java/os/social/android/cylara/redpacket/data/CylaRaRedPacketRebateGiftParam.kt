package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * to_id carries the red packet sender's user id; every field defaults to an empty string.
 */
@Keep
data class CylaRaRedPacketRebateGiftParam(
    @JsonFieldName("red_envelope_id")
    val redPacketId: String = "",

    @JsonFieldName("to_id")
    val senderUserId: String = "",

    @JsonFieldName("room_id")
    val roomId: String = "",

    @JsonFieldName("sid")
    val sId: String = "",

    val mark: String = "",
)
