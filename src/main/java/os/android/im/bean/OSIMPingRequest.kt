/*
 * A ping request whose fields Gson maps to the JSON keys userid and isFront, with its Parcel form
 * written by hand. The nullable Boolean takes two ints after the user id: a presence flag, then 1
 * or 0. For example, front = false writes 1 then 0.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OSIMPingRequest(
    @SerializedName("userid")
    var userId: String? = null,
    @SerializedName("isFront")
    var front: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        val f = front
        if (f == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (f) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OSIMPingRequest> {
        override fun createFromParcel(parcel: Parcel): OSIMPingRequest {
            val userId = parcel.readString()
            val front = if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero int reads back as true.
                parcel.readInt() != 0
            }

            return OSIMPingRequest(
                userId = userId,
                front = front
            )
        }

        override fun newArray(size: Int): Array<OSIMPingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
