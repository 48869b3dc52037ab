/*
 * Message content that Gson fills, mapping userid and wealth_banner to renamed fields;
 * toAnimationInfo hands url, extra and userId to AnimationInfo and drops wealthLevelData.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.user.AnimationInfo

@Keep
data class CylaRaCarMessageContent(
    val url: String = "",
    var extra: String = "",
    @SerializedName("userid")
    var userId: String = "",
    @SerializedName("wealth_banner")
    var wealthLevelData: CylaRaWealthLevelData? = null,
) {

    fun toAnimationInfo() = AnimationInfo(url, extra, userId)

}
