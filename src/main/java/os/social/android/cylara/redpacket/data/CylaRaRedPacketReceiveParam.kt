/*
 * Gson request body naming the red packet and room to receive from; sid is sent under its own
 * field name.
 */
package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaRedPacketReceiveParam(
    @SerializedName("red_envelope_id")
    val redPacketId: String = "",
    @SerializedName("room_id")
    val roomId: String = "",
    val sid: String = ""
)
