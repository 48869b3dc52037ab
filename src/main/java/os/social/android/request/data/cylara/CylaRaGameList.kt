/*
 * Holds a page of games along with contribution figures, rich-text labels and rank links. Gson
 * reads it from JSON, and Android passes it between components as a Parcelable. writeToParcel
 * flattens it into one sequence: the game count and each game, two longs, two RichText blocks, a
 * presence flag for the avatar list, then two nullable strings. CREATOR reads that exact sequence
 * back.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.RichText
import os.social.android.request.data.user.UserInfo

data class CylaRaGameList(
    val list: List<CylaRaGameInfo> = emptyList(),
    @SerializedName("user_contribute")
    val contribute: Long = -1,
    @SerializedName("floating_need_contribute")
    val contributeRequired: Long = 0,
    @SerializedName("need_contribute")
    val title: RichText = RichText(),
    @SerializedName("contribute")
    val tips: RichText = RichText(),
    @SerializedName("top_user_list")
    val userRankAvatars: List<UserInfo>? = null,
    @SerializedName("user_rank_router")
    val userRankUrl: String? = null,
    @SerializedName("room_rank_router")
    val roomRankUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The count prefix tells createFromParcel how many game records follow; two games write 2
        // and then two CylaRaGameInfo blocks.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
        dest.writeLong(contribute)
        dest.writeLong(contributeRequired)
        title.writeToParcel(dest, flags)
        tips.writeToParcel(dest, flags)
        // A 1 or 0 flag keeps a null list apart from an empty one: null writes only 0, while an
        // empty list writes 1 and then a size of 0.
        if (userRankAvatars != null) {
            dest.writeInt(1)
            dest.writeInt(userRankAvatars.size)
            userRankAvatars.forEach { it.writeToParcel(dest, flags) }
        } else {
            dest.writeInt(0)
        }
        // Parcel string writes accept null, so both rank links come back as null when they were
        // null.
        dest.writeString(userRankUrl)
        dest.writeString(roomRankUrl)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaGameList> =
            object : Parcelable.Creator<CylaRaGameList> {
                override fun createFromParcel(source: Parcel): CylaRaGameList = CylaRaGameList(
                    mutableListOf<CylaRaGameInfo>().apply {
                        repeat(source.readInt()) {
                            add(CylaRaGameInfo.CREATOR.createFromParcel(source))
                        }
                    },
                    source.readLong(),
                    source.readLong(),
                    RichText.CREATOR.createFromParcel(source),
                    RichText.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) {
                        // A flag of 0 restores the null avatar list. Any other value means a size
                        // follows, then that many UserInfo records.
                        null
                    } else {
                        mutableListOf<UserInfo>().apply {
                            repeat(source.readInt()) {
                                add(UserInfo.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    source.readString(),
                    source.readString(),
                )

                override fun newArray(size: Int): Array<CylaRaGameList?> = arrayOfNulls(size)
            }
    }
}
