/*
 * Describes one ranking entry with a user id (JSON key "userid"), an avatar and a rank, parceled
 * as two strings and an int.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CylaRaTopListInfo(
    @SerializedName("userid")
    var useId: String? = "",
    var avatar: String? = "",
    val rank: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(useId)
        dest.writeString(avatar)
        dest.writeInt(rank)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaTopListInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CylaRaTopListInfo> {
        override fun createFromParcel(parcel: Parcel): CylaRaTopListInfo {
            // Arguments are read positionally in write order; either string may come back null
            // because both fields are nullable and writeString accepts null.
            return CylaRaTopListInfo(parcel.readString(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<CylaRaTopListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
