package os.social.android.main.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON keys "first" and "second" fill gameRooms and moreGameRooms. Either list is null when
 * its key is absent.
 */
@Keep
data class GameList(
    @JsonFieldName("first")
    val gameRooms: List<GameInfo>? = null,
    @JsonFieldName("second")
    val moreGameRooms: List<GameInfo>? = null
)
