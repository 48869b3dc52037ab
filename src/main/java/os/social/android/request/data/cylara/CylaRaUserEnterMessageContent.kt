package os.social.android.request.data.cylara

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

import os.social.android.request.data.user.UserInfo

/**
 * Keep stops code shrinking from renaming or removing this class's fields.
 */
@Keep
data class CylaRaUserEnterMessageContent(
    @JsonFieldName("info")
    val userInfo: UserInfo? = null,
    @JsonFieldName("banner_text")
    val content: String? = null,
    @JsonFieldName("name_color")
    var nameColor: String? = null
)
