/*
 * Carries a room id, session id, name, cover and playing flag, filled by Gson from the roomid,
 * sid, name, cover and isPlaying keys and sent between components as a Parcelable. The private
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * hands that constructor to the framework.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaHistory(

    @SerializedName("roomid")
    val roomId: String = "",

    @SerializedName("sid")
    val sessionId: String = "",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("cover")
    var cover: String = "",

    @SerializedName("isPlaying")
    val isPlaying:Boolean = false

) : Parcelable {
    /**
     * Reads four strings then an int; a null string makes !! throw, and any nonzero int becomes
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        (parcel.readInt()!=0)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(roomId).run {
        dest.writeString(sessionId)
        dest.writeString(name)
        dest.writeString(cover)
        // The Boolean goes out as 1 or 0 to match the readInt check.
        dest.writeInt(if (isPlaying) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CylaRaHistory> {
        override fun createFromParcel(parcel: Parcel) = CylaRaHistory(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CylaRaHistory>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaHistory> = Creator()
    }
}
