/*
 * Holds a mention, made of an optional user id and its text, and moves it through a Parcel by
 * hand. The writer and the reader must keep the same order: an int flag, then the long id only
 * when the flag is 1, then the text.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable

data class OSIMMention(
    val atUserId: Long? = null,
    val text: String? = null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OSIMMention> = object : Parcelable.Creator<OSIMMention> {
            override fun createFromParcel(source: Parcel): OSIMMention? {
                // A 0 flag means no long was written, so none is read; reading one anyway would
                // shift the text that comes next.
                val longValue = if (source.readInt() == 0) null else source.readLong()
                val stringValue = source.readString()
                return OSIMMention(atUserId = longValue, text = stringValue)
            }

            override fun newArray(size: Int): Array<OSIMMention?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (atUserId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(atUserId)
        }
        dest.writeString(text)
    }
}
