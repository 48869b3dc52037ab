/*
 * Holds an event type, title and room id, defaulting to 1, an empty string and "0", and implements
 * Parcelable so Android can put it in a Bundle and rebuild it.
 */
package os.social.android.cylara.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CylaRaCustomEventTabData(
    val eventType: Int = 1,
    val title: String = "",
    val roomId: String = "0",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(eventType)
            writeString(title)
            writeString(roomId)
        }
    }

    companion object CREATOR : Parcelable.Creator<CylaRaCustomEventTabData> {
        override fun createFromParcel(parcel: Parcel): CylaRaCustomEventTabData {
            // Reads must keep the write order of writeToParcel: one int, then title, then roomId;
            // !! throws if either string reads back null.
            return CylaRaCustomEventTabData(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CylaRaCustomEventTabData?> {
            return arrayOfNulls(size)
        }
    }
}
