/*
 * Holds a latitude, longitude and address string for Parcel transport. writeToParcel writes two
 * doubles then the string, and CREATOR reads them in that exact order.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable

data class Location(
    var lat:Double=0.0,
    var lng:Double=0.0,
    var addr:String=""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(   lat )
        parcel.writeDouble(  lng  )
        parcel.writeString(addr)


    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(source: Parcel): Location {
            return Location(
                lat = source.readDouble(),
                lng = source.readDouble(),
                addr=source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }

    }


}
