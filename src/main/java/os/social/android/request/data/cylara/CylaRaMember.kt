/*
 * Holds one member entry that Gson fills from JSON keys such as "star", "on_mic" and "bag_info",
 * and lets it travel through an Android Parcel. writeToParcel and the CREATOR handle fields in one
 * fixed order: three flags, the nested user info, the invited flag, punishment info, then an
 * optional bag info, so both sides must change together.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.user.BagInfo
import os.social.android.request.data.user.UserInfo

data class CylaRaMember(
    @SerializedName("star") var following: Boolean = false,
    @SerializedName("on_mic") val isOnMic: Boolean = false,
    @SerializedName("mic_open") val isOpenMic: Boolean = true,
    @SerializedName("info") val member: UserInfo = UserInfo(),
    @SerializedName("invited") var invited: Boolean = false,
    @SerializedName("punish_info") var punishInfo: PunishInfo = PunishInfo(),
    @SerializedName("bag_info") val bagInfo: BagInfo? = BagInfo(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CylaRaMember> {
        override fun createFromParcel(parcel: Parcel): CylaRaMember {
            // Each boolean is stored as 1 or 0, so any nonzero int reads back as true.
            return CylaRaMember(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                UserInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                PunishInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) BagInfo.CREATOR.createFromParcel(parcel) else null,

                )
        }

        override fun newArray(size: Int): Array<CylaRaMember?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (following) 1 else 0)
            writeInt(if (isOnMic) 1 else 0)
            writeInt(if (isOpenMic) 1 else 0)
            member.writeToParcel(this, flags)
            writeInt(if (invited) 1 else 0)
            punishInfo.writeToParcel(this, flags)
            // A 1 or 0 marker comes before bagInfo, and createFromParcel reads the marker first,
            // so a null bagInfo writes only 0 and is restored as null.
            if (bagInfo !== null) {
                writeInt(1)
                bagInfo.writeToParcel(this, flags)
            } else
                writeInt(0)
        }
    }
}
