/*
 * Holds a video's show details and flattens them into a Parcel. The six fields are written and
 * read back in one fixed order. Every field has a non-null type and a default, so no presence
 * markers are needed.
 */
package os.social.android.home.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FeedVideoShowDetail(
    var show_id: String = "",
    var status: Int = 0,
    var url: String = "",
    var size: String = "",
    var encoding: String = "",
    var cover: String = ""
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all fields unconditionally, in the order show_id, status, url, size, encoding, cover.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(show_id)
        dest.writeInt(status)
        dest.writeString(url)
        dest.writeString(size)
        dest.writeString(encoding)
        dest.writeString(cover)
    }

    companion object CREATOR : Parcelable.Creator<FeedVideoShowDetail> {
        /**
         * The reads must follow the write order exactly. Each readString()!! throws
         * NullPointerException if a null string sits at that position in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): FeedVideoShowDetail {
            return FeedVideoShowDetail(
                show_id = parcel.readString()!!,
                status = parcel.readInt(),
                url = parcel.readString()!!,
                size = parcel.readString()!!,
                encoding = parcel.readString()!!,
                cover = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FeedVideoShowDetail?> {
            return arrayOfNulls(size)
        }
    }
}
