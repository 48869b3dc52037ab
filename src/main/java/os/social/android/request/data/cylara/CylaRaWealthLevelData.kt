/*
 * Gson model pairing a user with banner text and a name colour string. Every field is nullable,
 * and @Keep keeps the class intact under code shrinking.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.user.UserInfo

@Keep
data class CylaRaWealthLevelData(

    @SerializedName("info")
    var userInfo: UserInfo? = null,
    @SerializedName("banner_text")
    var content: String? = null,
    @SerializedName("name_color")
    var nameColor: String? = null
)
