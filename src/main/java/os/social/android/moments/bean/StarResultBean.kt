/*
 * Carries the star state of one moment: its local id, whether it is starred and its star count. It
 * passes through a Parcel as a string, an int and a long.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StarResultBean(
    var localMomentId: String,
    var starred: Boolean,
    var star_count: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localMomentId)
        // Starred is stored as 1 or 0, because the Parcel is written with writeInt here.
        dest.writeInt(if (starred) 1 else 0)
        dest.writeLong(star_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StarResultBean> {
        override fun createFromParcel(parcel: Parcel): StarResultBean {
            // Fields are read in the order writeToParcel wrote them, and any nonzero int restores
            // starred as true.
            return StarResultBean(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<StarResultBean?> {
            return arrayOfNulls(size)
        }
    }

}
