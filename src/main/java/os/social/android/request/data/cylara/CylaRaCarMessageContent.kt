package os.social.android.request.data.cylara

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

import os.social.android.request.data.user.AnimationInfo

@Keep
data class CylaRaCarMessageContent(
    val url: String = "",
    var extra: String = "",
    @JsonFieldName("userid")
    var userId: String = "",
    @JsonFieldName("wealth_banner")
    var wealthLevelData: CylaRaWealthLevelData? = null,
) {

    /**
     * wealthLevelData is not carried over. Only url, extra and userId pass, in that order.
     */
    fun toAnimationInfo() = AnimationInfo(url, extra, userId)

}
