/*
 * A request envelope that pairs a numeric type code with a string payload. The constants name the
 * codes used elsewhere. In a Parcel it is written as a presence flag, then the type only when it
 * is present, then the data string.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable

data class OSIMRequest(
    var type: Int? = null,
    var data: String? = null,
): Parcelable {
    companion object {
        const val TYPE_PING = 1
        const val TYPE_SEND_MESSAGE = 2
        const val TYPE_RECEIVED_MESSAGE = 5
        const val TYPE_SYNC_GROUP_MESSAGE = 8

        @JvmField
        val CREATOR: Parcelable.Creator<OSIMRequest> = object : Parcelable.Creator<OSIMRequest> {
            override fun createFromParcel(source: Parcel): OSIMRequest? {
                // A 0 flag leaves type null. Otherwise the next int is the type, so TYPE_PING
                // arrives as 1 followed by 1.
                val type = if (source.readInt() == 0) null else source.readInt()
                val data = source.readString()
                return OSIMRequest(type = type, data = data)
            }

            override fun newArray(size: Int): Array<OSIMRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because type is a var, so the null check gives no smart cast.
            dest.writeInt(type!!)
        }
        dest.writeString(data)
    }
}
