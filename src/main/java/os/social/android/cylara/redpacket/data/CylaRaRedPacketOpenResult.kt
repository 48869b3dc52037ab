/*
 * Holds one receiver's entry in the open response list: the member, the receive time and the coin
 * amount, all as optional JSON values. It parcels itself in a fixed order: a member flag with the
 * UserInfo fields, then receiveTime, then coin. createFromParcel reads back in that same order.
 * CylaRaRedPacketOpenResponse calls both directly for each list item.
 */
package os.social.android.cylara.redpacket.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.user.UserInfo

@Keep
data class CylaRaRedPacketOpenResult(
    val member: UserInfo? = null,
    @SerializedName("receive_time")
    val receiveTime: String? = null,
    val coin: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 stands for a null member, and flag 1 is followed by its UserInfo fields.
        if (member == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            member.writeToParcel(dest, flags)
        }
        dest.writeString(receiveTime)
        dest.writeString(coin)
    }

    companion object CREATOR : Parcelable.Creator<CylaRaRedPacketOpenResult> {
        override fun createFromParcel(parcel: Parcel): CylaRaRedPacketOpenResult {
            val member =
                if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel)
            val receiveTime = parcel.readString()
            val coin = parcel.readString()

            return CylaRaRedPacketOpenResult(
                member,
                receiveTime,
                coin,
            )
        }

        override fun newArray(size: Int): Array<CylaRaRedPacketOpenResult?> = arrayOfNulls(size)
    }
}
