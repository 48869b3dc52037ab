/*
 * Holds one member row of a ranking, mapped from JSON by Gson and written to a Parcel field by
 * field. RoomRankInfo embeds these records back to back in its own parcel, so this write order
 * also fixes where the next member starts.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RoomRankMemberInfo(
    @SerializedName("userid") var userId: String? = "",
    @SerializedName("roomid") var roomId: String? = "",
    @SerializedName("visible_profile") var isVisible: Boolean = false,
    @SerializedName("avatar_bg") var avatarFrame: String = "",
    @SerializedName("avatar") var avatar: String? = "",
    @SerializedName("nickname") var nickname: String? = "",
    var score: String? = "",
    val rank: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(roomId)
        // The flag travels as an Int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeString(avatarFrame)
        dest.writeString(avatar)
        dest.writeString(nickname)
        dest.writeString(score)
        dest.writeInt(rank)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<RoomRankMemberInfo> {
        override fun createFromParcel(parcel: Parcel) = RoomRankMemberInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<RoomRankMemberInfo>(size)
    }
}
