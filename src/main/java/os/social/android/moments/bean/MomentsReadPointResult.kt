/*
 * Wraps a single int, type, and parcels it as exactly one int, which createFromParcel reads back.
 * A mismatch between writing and reading would shift the later fields of any Parcel that embeds
 * it.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MomentsReadPointResult(var type: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentsReadPointResult> {
        override fun createFromParcel(parcel: Parcel): MomentsReadPointResult {
            return MomentsReadPointResult(parcel.readInt())
        }

        override fun newArray(size: Int): Array<MomentsReadPointResult?> {
            return arrayOfNulls(size)
        }
    }

}
