/*
 * Carries a room type, a room id, a room creator id and a pendant type through an Android Parcel.
 * writeToParcel writes one int and then three strings, and BannerInputParamsCreator reads them
 * back in exactly that order, so the two lists must change together.
 */
package os.social.android.finance.bean

import android.os.Parcel
import android.os.Parcelable

data class BannerInputParams(
    val roomType: Int = -1,
    val roomId: String = "",
    val roomCreatorId: String = "",
    val pendantType: String = "",
) : Parcelable {

    class BannerInputParamsCreator : Parcelable.Creator<BannerInputParams> {
        override fun createFromParcel(source: Parcel): BannerInputParams {
            val roomType = source.readInt()
            val roomId = source.readString()
            val roomCreatorId = source.readString()
            val pendantType = source.readString()
            return with(source) {
                // The !! checks pass because writeToParcel only writes the non-null String
                // properties. A parcel holding null at one of these slots throws
                // NullPointerException here.
                BannerInputParams(roomType, roomId!!, roomCreatorId!!, pendantType!!)
            }
        }

        override fun newArray(size: Int): Array<BannerInputParams?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BannerInputParams> = BannerInputParamsCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(roomType)
        dest.writeString(roomId)
        dest.writeString(roomCreatorId)
        dest.writeString(pendantType)
    }
}
