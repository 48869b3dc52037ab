/*
 * Carries a position and its banner list across a Parcel by writing the position, then the list
 * size, then each banner's own fields in sequence.
 */
package os.social.android.request.data.home

import android.os.Parcel
import android.os.Parcelable

data class BannerInfoList(
    val position: String? = null,
    var list: List<BannerInfo> = ArrayList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerInfoList> {
            override fun createFromParcel(parcel: Parcel): BannerInfoList {
                val position = parcel.readString()
                // The size read here decides how many BannerInfo records are consumed, so it must
                // come right after position, as writeToParcel places it.
                val size = parcel.readInt()
                val list = ArrayList<BannerInfo>(size)
                for (i in 0 until size) {
                    list.add(BannerInfo.CREATOR.createFromParcel(parcel))
                }
                return BannerInfoList(position, list)
            }

            override fun newArray(size: Int): Array<BannerInfoList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null position is written and read back as null, which the nullable field accepts.
        parcel.writeString(position)
        // 先写数量，再逐个写入元素（无空值标记）
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
