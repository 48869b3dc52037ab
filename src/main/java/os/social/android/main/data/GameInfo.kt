package os.social.android.main.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key "mg_id" maps to gameId and "carousel" maps to bannerData. Every field defaults to
 * null when its key is absent.
 */
@Keep
data class GameInfo(

    @JsonFieldName("mg_id")
    val gameId: String? = null,

    @JsonFieldName("name")
    val gameName: String? = null,

    @JsonFieldName("room_id")
    val roomId: String? = null,

    @JsonFieldName("room_name")
    val roomName: String? = null,

    @JsonFieldName("room_cover")
    val roomCover: String? = null,

    @JsonFieldName("bg_url")
    val bgUrl: String? = null,

    @JsonFieldName("carousel")
    val bannerData: List<GameBannerInfo>? = null,
)
