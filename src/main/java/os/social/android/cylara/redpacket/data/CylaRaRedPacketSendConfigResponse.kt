/*
 * Gson model of the choices for sending a red packet: coin options, packet counts, open-time
 * options and default text, each left null when its key is missing.
 */
package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaRedPacketSendConfigResponse(
    @SerializedName("coin_list")
    val coinList: List<CylaRaRedPacketSendCoinConfig>? = null,
    @SerializedName("num_list")
    val numList: List<Long>? = null,
    @SerializedName("time_list")
    val timeList: List<CylaRaRedPacketSendTimeConfig>? = null,
    @SerializedName("default_text")
    val content: String? = null
)
