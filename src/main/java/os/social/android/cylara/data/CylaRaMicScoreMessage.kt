package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

import os.social.android.request.data.cylara.CylaRaInfo

/**
 * Unlike the mic info classes, micInfos is a list defaulting to null.
 */
@Keep
data class CylaRaMicScoreMessage(
    @JsonFieldName("mic_score_info")
    val micInfos: List<CylaRaInfo.MicInfo>? = null,
)
