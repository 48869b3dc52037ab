/*
 * Describes one game entry that Gson reads from JSON and Android passes between components as a
 * Parcelable. Either of two JSON keys can fill the id and the icon. writeToParcel writes the ten
 * constructor values in declaration order, and CREATOR rebuilds the object by reading them back in
 * that same order, so the two lists must change together.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaGameInfo(
    @SerializedName(alternate = ["game_id"], value = "mg_id")
    var gameId: String = "",
    val name: String = "",
    @SerializedName(alternate = ["game_icon"], value = "icon80")
    val icon: String = "",
    @SerializedName("users_online")
    val onlineUsers: Int = 0,
    @SerializedName("aspect_height")
    var height: Float = 1f,
    @SerializedName("aspect_width")
    var width: Float = 1f,
    @SerializedName("game_status_icon")
    val gameStatus: String = "",
    @SerializedName("game_status_small_icon")
    val smallGameStatus: String = "",
    @SerializedName("top_one_avatar")
    val topOneAvatar: String = "",
    @SerializedName("left_top_tag")
    val leftTopTag: String = "",
) : Parcelable {
    /**
     * Width-to-height ratio: an aspect_width of 16 and an aspect_height of 9 give about 1.78, and
     * the 1f defaults give 1. A zero height gives infinity or NaN instead of throwing.
     */
    val proportion: Float
        get() = width / height

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(gameId)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeInt(onlineUsers)
        dest.writeFloat(height)
        dest.writeFloat(width)
        dest.writeString(gameStatus)
        dest.writeString(smallGameStatus)
        dest.writeString(topOneAvatar)
        dest.writeString(leftTopTag)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaGameInfo> =
            object : Parcelable.Creator<CylaRaGameInfo> {
                // Each readString is asserted non-null because writeToParcel only writes the
                // non-null String properties.
                override fun createFromParcel(source: Parcel): CylaRaGameInfo = CylaRaGameInfo(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                )

                override fun newArray(size: Int): Array<CylaRaGameInfo?> = arrayOfNulls(size)
            }
    }
}
