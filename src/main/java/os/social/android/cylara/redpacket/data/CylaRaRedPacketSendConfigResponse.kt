package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every list may be null as well as empty; default_text is exposed as content.
 */
@Keep
data class CylaRaRedPacketSendConfigResponse(
    @JsonFieldName("coin_list")
    val coinList: List<CylaRaRedPacketSendCoinConfig>? = null,
    @JsonFieldName("num_list")
    val numList: List<Long>? = null,
    @JsonFieldName("time_list")
    val timeList: List<CylaRaRedPacketSendTimeConfig>? = null,
    @JsonFieldName("default_text")
    val content: String? = null
)
