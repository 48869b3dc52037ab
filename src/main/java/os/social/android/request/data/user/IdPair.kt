/*
 * Holds an id, a sub id that Gson reads from the JSON key subid, and a name, and copies them
 * through a Parcel. writeToParcel and createFromParcel both use the order id, subId, name.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdPair(

    var id: String = "",

    @SerializedName("subid")
    var subId: String = "",

    var name: String = "",

    ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(subId)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdPair> {

            override fun newArray(size: Int): Array<IdPair?> {
                return arrayOfNulls(size)
            }

            // The arguments are passed by position, so reordering the writes or the properties
            // breaks the round trip. Each !! throws on a null string.
            override fun createFromParcel(parcel: Parcel): IdPair {
                return IdPair(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
        }
    }
}
