/*
 * Describes one song that Gson reads from song_code, name, singer, poster and duration. Two more
 * fields, percent and isPlaying, have no JSON key. The object travels as a Parcelable whose
 * writeToParcel and createFromParcel use the same field order, with isPlaying stored as an int of
 * 1 or 0.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaMusic(
        @SerializedName("song_code")
        val songCode: String = "",
        @SerializedName("name")
        val songName: String = "",
        @SerializedName("singer")
        var singer: String = "",
        @SerializedName("poster")
        val poster: String = "",
        @SerializedName("duration")
        val duration: Long = 0L,
        var percent: Int = -1,
        var isPlaying: Boolean = false
) : Parcelable {
    /**
     * Parses songCode on every access with String.toLong, which throws NumberFormatException when
     * the code is not a decimal integer that fits in a Long, and this includes the default value.
     */
    val songCodeLong
        get() = songCode.toLong()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaMusic> = object : Parcelable.Creator<CylaRaMusic> {
            // The !! calls rely on writeToParcel always writing four non-null Strings. A parcel
            // that was not laid out by this class could make these calls throw.
            override fun createFromParcel(parcel: Parcel): CylaRaMusic {
                return CylaRaMusic(
                        songCode = parcel.readString()!!,
                        songName = parcel.readString()!!,
                        singer = parcel.readString()!!,
                        poster = parcel.readString()!!,
                        duration = parcel.readLong(),
                        percent = parcel.readInt(),
                        isPlaying = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CylaRaMusic?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(songCode)
        dest.writeString(songName)
        dest.writeString(singer)
        dest.writeString(poster)
        dest.writeLong(duration)
        dest.writeInt(percent)
        dest.writeInt(if (isPlaying) 1 else 0)
    }
}
