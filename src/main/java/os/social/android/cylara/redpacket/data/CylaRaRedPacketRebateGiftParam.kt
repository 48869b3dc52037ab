/*
 * Request body for a gift rebate on a red packet, sent as JSON under the SerializedName keys.
 * Every field defaults to an empty string, never null.
 */
package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaRedPacketRebateGiftParam(
    @SerializedName("red_envelope_id")
    val redPacketId: String = "",

    @SerializedName("to_id")
    val senderUserId: String = "",

    @SerializedName("room_id")
    val roomId: String = "",

    @SerializedName("sid")
    val sId: String = "",

    val mark: String = "",
)
