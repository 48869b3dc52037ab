/*
 * Lists the session filters and passes them through Android Parcels by writing the constant's name
 * and reading it back with valueOf.
 */
package os.android.im.v1

import android.os.Parcel
import android.os.Parcelable

enum class SessionCategory : Parcelable {

    ALL,

    UNREAD,

    HOT_CHAT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    internal class ParcelCreator : Parcelable.Creator<SessionCategory> {
        override fun createFromParcel(parcel: Parcel): SessionCategory {
            val id = parcel.readString()
            // A renamed constant makes valueOf throw for old parcels, and a null string fails on
            // !!.
            return SessionCategory.valueOf(id!!)
        }

        override fun newArray(size: Int): Array<SessionCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionCategory> = ParcelCreator()
    }
}
