/*
 * Gson model of one carousel entry under a game, holding a user name and a coin value, both as
 * text.
 */
package os.social.android.main.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameBannerInfo(
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("coin")
    val coin: String? = null,
)
