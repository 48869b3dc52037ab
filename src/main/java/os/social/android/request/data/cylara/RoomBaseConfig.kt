/*
 * Room configuration that Gson parses and that is carried through a Parcel, where bgType tells a
 * still background from an animated one. Several JSON keys differ from the property names, so the
 * @SerializedName values must keep matching the incoming fields. writeToParcel and
 * Creator.createFromParcel must keep the same field order, and the string fields are read back
 * with !! into non-null properties.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomBaseConfig(
    val id: Int = 0,
    val name: String = "",
    val icon: String = "",
    @SerializedName("big_icon")
    val bigIcon: String = "",
    @SerializedName("left_corner_url")
    val typeIcon: String = "",
    @SerializedName("sub_type")
    val subType: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    /**
     * 区分静态图片和动态图片
     *
     * [BG_TYPE_IMAGE] -> 静态图片
     *
     * [BG_TYPE_MP4] -> 视频
     *
     * [BG_TYPE_PAG] -> pag
     */
    @SerializedName("bg_type")
    val bgType: Int = 0,
    @SerializedName("exp")
    val expiredTime: String = ""
) : Parcelable {
    /**
     * bgType 1 (MP4) or 2 (PAG) gives true. Here 0 (BG_TYPE_IMAGE) or any other value gives false.
     */
    fun isDynamicBg(): Boolean {
        return bgType == BG_TYPE_MP4 || bgType == BG_TYPE_PAG
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(bigIcon)
        dest.writeString(typeIcon)
        dest.writeInt(subType)
        dest.writeInt(type)
        dest.writeInt(bgType)
        // expiredTime is written last, so it must also be the last value read in createFromParcel.
        dest.writeString(expiredTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomBaseConfig> = Creator()
        /**
         * These are the values of bgType. isDynamicBg counts the two non-image values as dynamic.
         */
        const val BG_TYPE_IMAGE = 0
        const val BG_TYPE_MP4 = 1
        const val BG_TYPE_PAG = 2
    }

    class Creator : Parcelable.Creator<RoomBaseConfig> {
        override fun createFromParcel(parcel: Parcel): RoomBaseConfig {
            // Named arguments are evaluated in the order written, so the reads happen as id, four
            // strings, three ints, then expiredTime. That matches writeToParcel, and moving a line
            // here would shift every later value.
            return RoomBaseConfig(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                icon = parcel.readString()!!,
                bigIcon = parcel.readString()!!,
                typeIcon = parcel.readString()!!,
                subType = parcel.readInt(),
                type = parcel.readInt(),
                bgType = parcel.readInt(),
                expiredTime = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoomBaseConfig?> {
            return arrayOfNulls(size)
        }

    }
}
