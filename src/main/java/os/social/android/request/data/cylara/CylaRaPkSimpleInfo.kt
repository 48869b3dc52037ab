/*
 * A one-field PK reference: pk_id defaults to empty when the JSON lacks it, and the value can
 * travel in a Bundle as a Parcelable.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The room's running PK, as room/enter and room/detail name it (pk_simple_info). */
data class CylaRaPkSimpleInfo(
    @SerializedName("pk_id") val pkId: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pkId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CylaRaPkSimpleInfo> {
            // Reads the single string written by writeToParcel; the non-null assertion throws if
            // the parcel holds null there.
            override fun createFromParcel(parcel: Parcel) = CylaRaPkSimpleInfo(parcel.readString()!!)

            override fun newArray(size: Int): Array<CylaRaPkSimpleInfo?> = arrayOfNulls(size)
        }
    }
}
