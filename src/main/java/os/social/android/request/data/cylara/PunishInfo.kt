/*
 * Three independent punishment flags carried between components through a Parcel. They are written
 * and read in the fixed order CloseMic, KickOut, Mute, so adding or moving a flag means changing
 * both sides together.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

data class PunishInfo(
    var CloseMic: Boolean = false,
    var KickOut: Boolean = false,
    var Mute: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is stored as an int, 1 or 0. createFromParcel reads them back in this same
        // order and treats any nonzero value as true.
        dest.writeInt(if (CloseMic) 1 else 0)
        dest.writeInt(if (KickOut) 1 else 0)
        dest.writeInt(if (Mute) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PunishInfo> = Creator()
    }

    class Creator : Parcelable.Creator<PunishInfo> {
        override fun createFromParcel(parcel: Parcel): PunishInfo {
            return PunishInfo(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PunishInfo?> {
            return arrayOfNulls(size)
        }

    }
}
