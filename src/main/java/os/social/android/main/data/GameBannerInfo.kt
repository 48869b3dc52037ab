package os.social.android.main.data

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class GameBannerInfo(
    @JsonFieldName("user_name")
    val userName: String? = null,
    @JsonFieldName("coin")
    val coin: String? = null,
)
