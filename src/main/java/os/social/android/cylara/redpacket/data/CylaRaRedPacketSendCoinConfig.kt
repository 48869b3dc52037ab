package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Coin arrives as text here, while CylaRaRedPacketSendParam expects it as a Long.
 */
@Keep
data class CylaRaRedPacketSendCoinConfig(
    val coin: String,
    @SerializedName("coin_icon")
    val icon: String
)
