/*
 * Holds a mic-slot application result that Gson fills from the keys "pos" and "can_up_now" and
 * that Android passes around as a Parcelable; writeToParcel and CREATOR must keep one field order,
 * index then flag.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyMicInfo(
    @SerializedName("pos")
    var index: Int = 0,
    @SerializedName("can_up_now")
    var autoApproval: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.index)
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (this.autoApproval) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplyMicInfo> {
            override fun createFromParcel(parcel: Parcel): ApplyMicInfo {
                return ApplyMicInfo(parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ApplyMicInfo?> {
                val array = arrayOfNulls<ApplyMicInfo>(size)
                return array
            }
        }
    }
}
