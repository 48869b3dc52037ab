/*
 * Describes a page status as a resource id with a title and a second title, and passes it through
 * a Parcel as an int followed by two strings.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MomentsPageStatus(
        var resId: Int,
        var title: String = "",
        var secondTitle: String = ""
) : Parcelable {

    /**
     * Objects count as equal only when they are of exactly the same class and all three fields
     * match, which is the same field set the data class uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MomentsPageStatus

        if (resId != other.resId) return false
        if (title != other.title) return false
        if (secondTitle != other.secondTitle) return false

        return true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
        dest.writeString(title)
        dest.writeString(secondTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentsPageStatus> {
        override fun createFromParcel(parcel: Parcel): MomentsPageStatus {
            // Reads follow the write order: resId, then title, then secondTitle; the !! never
            // fires for data written by writeToParcel, because both strings are non-null.
            return MomentsPageStatus(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MomentsPageStatus?> {
            return arrayOfNulls(size)
        }
    }

}
