/*
 * Gson model of one game room entry: game id and name, room id, name and cover, background URL,
 * and its carousel entries. Every field is nullable and is null when absent.
 */
package os.social.android.main.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameInfo(

    @SerializedName("mg_id")
    val gameId: String? = null,

    @SerializedName("name")
    val gameName: String? = null,

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("room_name")
    val roomName: String? = null,

    @SerializedName("room_cover")
    val roomCover: String? = null,

    @SerializedName("bg_url")
    val bgUrl: String? = null,

    @SerializedName("carousel")
    val bannerData: List<GameBannerInfo>? = null,
)
