/*
 * Holds today's and total visit counts as a Parcelable, written and read as two longs in that
 * order.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VisitorTop constructor(
    var today: Long = 0,
    var total: Long,
) : Parcelable {

    /**
     * Caps the display text: 999 gives "999", while 1000 or more gives "999+"; negative values
     * pass through as digits.
     */
    fun getTotalStr() = if (total >= 1000) "999+" else total.toString()

    companion object CREATOR : Parcelable.Creator<VisitorTop> {
        override fun createFromParcel(parcel: Parcel): VisitorTop {
            return VisitorTop(
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VisitorTop?> {
            return arrayOfNulls<VisitorTop?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(today)
        parcel.writeLong(total)
    }
}
