/*
 * Gson model splitting game rooms into a "first" list and a "second" list, each nullable.
 */
package os.social.android.main.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameList(
    @SerializedName("first")
    val gameRooms: List<GameInfo>? = null,
    @SerializedName("second")
    val moreGameRooms: List<GameInfo>? = null
)
