/*
 * Holds four values (order, name, sec, color) and turns them into an Android Parcel and back
 * again.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

data class RoomPunishBase(
    val order: Long = 0L,
    val name: String = "",
    val sec: String = "",
    val color: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here defines the parcel layout: one Long, then three strings. The Creator must
     * read them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(order)
        dest.writeString(name)
        dest.writeString(sec)
        dest.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<RoomPunishBase> {
        /**
         * All three strings are non-null properties, so writeToParcel never stores a null that
         * would trip these assertions.
         */
        override fun createFromParcel(parcel: Parcel) = RoomPunishBase(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RoomPunishBase>(size)
    }
}
