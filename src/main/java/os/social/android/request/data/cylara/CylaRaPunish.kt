/*
 * A Gson-mapped punish-list row that can also travel as a Parcelable. Every field has a default,
 * so a missing key yields an empty string or 0. The name also accepts the key nickname.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One punished user of a room's punish list (room/punish_list): who, which punishment and its text. */
data class CylaRaPunish(
    @SerializedName("userid") val userId: String = "",
    @SerializedName("nid") val displayId: String = "",
    @SerializedName(value = "name", alternate = ["nickname"]) val nickname: String = "",
    val avatar: String = "",
    /** A [PunishType.type]. */
    val type: Int = 0,
    @SerializedName("punish_info") val punishInfo: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order is the read order in createFromParcel: four strings, the int type, then
     * punishInfo.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(displayId)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeInt(type)
        dest.writeString(punishInfo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CylaRaPunish> {
            // Must read in the exact order writeToParcel wrote; a swapped field misreads every
            // later value, and a null string throws.
            override fun createFromParcel(parcel: Parcel) = CylaRaPunish(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CylaRaPunish?> = arrayOfNulls(size)
        }
    }
}
