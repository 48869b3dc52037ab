package os.social.android.main.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class GameBannerInfo(
    @JsonFieldName("user_name")
    val userName: String? = null,
    @JsonFieldName("coin")
    val coin: String? = null,
)
