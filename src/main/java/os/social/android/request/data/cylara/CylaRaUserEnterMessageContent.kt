/*
 * Gson model for a user-entry message holding the user's info, banner text and name color, all
 * optional and null by default.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.user.UserInfo

@Keep
data class CylaRaUserEnterMessageContent(
    @SerializedName("info")
    val userInfo: UserInfo? = null,
    @SerializedName("banner_text")
    val content: String? = null,
    @SerializedName("name_color")
    var nameColor: String? = null
)
