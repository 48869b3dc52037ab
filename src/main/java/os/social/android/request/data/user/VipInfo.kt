/*
 * Holds VIP flags, a VIP type and an end day parsed by Gson, and parcels them as two booleans
 * stored as ints, then an int and a string. Creator reads them in constructor order, which must
 * match the write order in writeToParcel.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VipInfo(
    @SerializedName("is_vip")
    var is_vip: Boolean = false,
    @SerializedName("hide_wealth_level")
    var hide_wealth_level: Boolean = false,
    @SerializedName("vip_type")
    var vip_type: Int = 0,
    @SerializedName("end_day")
    var end_day: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipInfo> = Creator()
    }

    /**
     * Returns the same value as the hide_wealth_level property.
     */
    fun isHideWealthLevel(): Boolean = hide_wealth_level

    class Creator : Parcelable.Creator<VipInfo> {
        override fun createFromParcel(parcel: Parcel): VipInfo {
            // The arguments are read left to right in write order. The !! throws
            // NullPointerException if the parcel holds a null string at that position.
            return VipInfo(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VipInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (is_vip) 1 else 0)
        dest.writeInt(if (hide_wealth_level) 1 else 0)
        dest.writeInt(vip_type)
        dest.writeString(end_day)
    }
}
