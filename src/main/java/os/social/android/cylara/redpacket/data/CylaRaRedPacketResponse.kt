package os.social.android.cylara.redpacket.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize


/**
 * A missing or unparsable mineCoin counts as zero, so "abc" reads as not received and "0.5" as
 * received.
 */
@Keep
@Parcelize
data class CylaRaRedPacketResponse(
    @SerializedName("distribute") val redPacket: CylaRaRedPacket? = null,
    @SerializedName("mine_coin") val mineCoin: String? = null
) : Parcelable {
    // The current user has received the packet when their coin amount is positive
    fun isCurrentUserReceived() = (mineCoin?.toDoubleOrNull() ?: 0.0) > 0.0
}
