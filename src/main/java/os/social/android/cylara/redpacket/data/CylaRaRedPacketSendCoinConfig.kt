package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import json.JsonFieldName

/**
 * Coin arrives as text here, while CylaRaRedPacketSendParam expects it as a Long.
 */
@Keep
data class CylaRaRedPacketSendCoinConfig(
    val coin: String,
    @JsonFieldName("coin_icon")
    val icon: String
)
