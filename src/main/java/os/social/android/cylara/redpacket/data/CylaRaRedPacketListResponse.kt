/*
 * Wraps a parsed, parcelable list of red packet responses that may be absent.
 */
package os.social.android.cylara.redpacket.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CylaRaRedPacketListResponse(
    val list: List<CylaRaRedPacketResponse>? = null
) : Parcelable
