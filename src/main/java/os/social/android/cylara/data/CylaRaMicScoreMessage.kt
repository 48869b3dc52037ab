/*
 * Maps the mic_score_info array to a list, which is null, not empty, when the key is missing.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.cylara.CylaRaInfo

@Keep
data class CylaRaMicScoreMessage(
    @SerializedName("mic_score_info")
    val micInfos: List<CylaRaInfo.MicInfo>? = null,
)
