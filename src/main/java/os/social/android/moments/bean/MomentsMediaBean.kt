/*
 * Describes one media entry: its URL, pixel size, a local type code and a video cover URL. It is a
 * hand-written Parcelable, so writeToParcel and createFromParcel must share one field order: a
 * string, three ints, then a string.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MomentsMediaBean(
    var url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    /**
     * 添加的本地类型
     */
    var localType: Int = 0,
    var video_cover: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(localType)
        parcel.writeString(video_cover)
    }

    companion object CREATOR : Parcelable.Creator<MomentsMediaBean> {
        /**
         * Reads by position, so a field added or moved in writeToParcel must change here too; the
         * ints come back as width, height and localType.
         */
        override fun createFromParcel(parcel: Parcel): MomentsMediaBean {
            return MomentsMediaBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MomentsMediaBean?> {
            return arrayOfNulls(size)
        }
    }
}
