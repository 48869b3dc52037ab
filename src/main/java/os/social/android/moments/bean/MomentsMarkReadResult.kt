/*
 * Carries a mark-read result, an Int type plus a notification id, as a hand-written Parcelable.
 * writeToParcel writes the Int and then the String, and CREATOR reads them back in that same
 * order.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MomentsMarkReadResult(var type: Int, var localNotifyId: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(localNotifyId)
    }

    companion object CREATOR : Parcelable.Creator<MomentsMarkReadResult> {
        /**
         * Reads by position, so the order must match writeToParcel; the !! throws if the stored
         * string is null.
         */
        override fun createFromParcel(parcel: Parcel): MomentsMarkReadResult {
            return MomentsMarkReadResult(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MomentsMarkReadResult?> {
            return arrayOfNulls(size)
        }
    }

}
