/*
 * Holds a page of feed videos with the last index from Gson and parcels it as index, item count,
 * then each item, which createFromParcel reads back in the same order.
 */
package os.social.android.request.data.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.home.data.FeedVideoInfo

data class VideoInfoList(
    @SerializedName("last_index") val index: Int = 0,
    var list: MutableList<FeedVideoInfo> = mutableListOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(index)
        // item count followed by each item
        writeInt(list.size)
        for (item in list) {
            // Items are written with no null markers, so reading depends on FeedVideoInfo.CREATOR
            // consuming exactly what each writeToParcel wrote.
            item.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<VideoInfoList> {
        override fun createFromParcel(source: Parcel): VideoInfoList {
            val index = source.readInt()
            val size = source.readInt()
            // The stored count sizes the list, and a count of 0 yields an empty list.
            val list = ArrayList<FeedVideoInfo>(size)
            repeat(size) {
                list.add(FeedVideoInfo.CREATOR.createFromParcel(source))
            }
            return VideoInfoList(index, list)
        }

        override fun newArray(size: Int): Array<VideoInfoList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfoList> = Creator()
    }
}
