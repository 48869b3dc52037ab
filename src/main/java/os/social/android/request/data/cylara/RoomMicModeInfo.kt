/*
 * Describes a mic layout: its layout type, the number of mics and a layout background string,
 * filled by Gson from the annotated keys. It crosses component boundaries through a Parcel as two
 * ints followed by one string.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoomMicModeInfo(

    @SerializedName("mic_layout_type")
    val type: Int = 0,

    @SerializedName("mic_count")
    val count: Int = 0,

    @SerializedName("mic_layout_bg")
    val icon: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(count)
        // icon is written last, and createFromParcel reads it last with !!. The int, int, string
        // order must match on both sides.
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomMicModeInfo> = Creator()
    }

    class Creator : Parcelable.Creator<RoomMicModeInfo> {
        override fun createFromParcel(parcel: Parcel): RoomMicModeInfo {
            return RoomMicModeInfo(
                type = parcel.readInt(),
                count = parcel.readInt(),
                icon = parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, and size 0 gives an empty
         * array.
         */
        override fun newArray(size: Int): Array<RoomMicModeInfo?> {
            return arrayOfNulls(size)
        }

    }

}
