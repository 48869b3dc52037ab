/*
 * Holds one banner entry that Gson fills from JSON, where the keys imgurl and jump_link map onto
 * imgUrl and skipUrl, and that travels between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order. Both equals and hashCode use only
 * id, imgUrl, skipUrl and position.
 */
package os.social.android.request.data.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerInfo(
    val id: String = "",
    @SerializedName("imgurl")
    val imgUrl: String = "",
    @SerializedName("jump_link")
    val skipUrl: String = "",

    @SerializedName("position")
    val position: String = "",

    var localIgnoreCache: Boolean = false,

    val title: String = "",

    // 图片类型：img、lottie、webp
    var imageType: String = BANNER_IMAGE_TYPE_IMAGE
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string becomes an
     * empty string, except imageType, which falls back to img.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        parcel.readString() ?: "",
        parcel.readString() ?: BANNER_IMAGE_TYPE_IMAGE
    )

    companion object {

        const val AUDIO_ROOM_POSITION_RESOURCE1 = "room_resource"
        const val AUDIO_ROOM_POSITION_RESOURCE2 = "room_resource2"
        const val BANNER_IMAGE_TYPE_IMAGE = "img"
        const val BANNER_IMAGE_TYPE_LOTTIE = "lottie"
        const val BANNER_IMAGE_TYPE_WEBP = "webp"

        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerInfo> {
            override fun createFromParcel(parcel: Parcel): BannerInfo {
                return BannerInfo(parcel)
            }

            override fun newArray(size: Int): Array<BannerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A banner that differs only in title, imageType or localIgnoreCache still compares equal,
     * e.g. the same id and urls with imageType lottie versus img.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        return if (other is BannerInfo)
            other.id == this.id &&
                    other.imgUrl == this.imgUrl &&
                    other.skipUrl == this.skipUrl &&
                    other.position == this.position
        else super.equals(other)
    }

    override fun hashCode(): Int = listOf(id, imgUrl, skipUrl, position).hashCode()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imgUrl)
        dest.writeString(skipUrl)
        dest.writeString(position)
        // The flag is written as the int 1 or 0, and the constructor treats any nonzero value as
        // true.
        dest.writeInt(if (localIgnoreCache) 1 else 0)
        dest.writeString(title)
        dest.writeString(imageType)
    }
}
