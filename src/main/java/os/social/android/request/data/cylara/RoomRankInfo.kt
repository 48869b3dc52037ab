/*
 * Describes a ranking board and its member rows. Gson fills it from JSON through the
 * SerializedName keys, and it is carried between Android components as a Parcel. The six scalar
 * fields come first, then the member list, with each member flattened by RoomRankMemberInfo
 * itself.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomRankInfo(
    @SerializedName("title") var title: String? = "",
    @SerializedName("unit") var unit: String? = "",
    @SerializedName("zone") var zone: String? = "",
    @SerializedName("type") var type: Int = 0,
    @SerializedName("bg_url") var background: String? = "",
    @SerializedName("route_url") var url: String = "",
    var list: List<RoomRankMemberInfo> = listOf()
) : Parcelable {
    /**
     * Gives names to the codes 1, 2 and 3; the type property itself stays a plain Int and is
     * parcelled as one.
     */
    enum class Type(var type: Int) {
        rich(1),
        charm(2),
        room(3)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(unit)
        dest.writeString(zone)
        dest.writeInt(type)
        dest.writeString(background)
        dest.writeString(url)
        // Count first, then each member written inline
        dest.writeInt(list.size)
        for (member in list) {
            member.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<RoomRankInfo> {
        override fun createFromParcel(parcel: Parcel): RoomRankInfo {
            val title = parcel.readString()
            val unit = parcel.readString()
            val zone = parcel.readString()
            val type = parcel.readInt()
            val background = parcel.readString()
            val url = parcel.readString()!!
            // A written size of 2 makes repeat run twice, and each pass consumes one full member
            // record. A size of 0 yields an empty list.
            val size = parcel.readInt()
            val list = ArrayList<RoomRankMemberInfo>(size)
            repeat(size) {
                list.add(RoomRankMemberInfo.CREATOR.createFromParcel(parcel))
            }
            return RoomRankInfo(title, unit, zone, type, background, url, list)
        }

        override fun newArray(size: Int) = arrayOfNulls<RoomRankInfo>(size)
    }
}
