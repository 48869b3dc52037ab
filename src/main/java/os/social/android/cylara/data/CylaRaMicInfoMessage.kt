package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

import os.social.android.request.data.cylara.CylaRaInfo

/**
 * micInfos is keyed by Int; timeStamp is in milliseconds, per timestamp_ms.
 */
@Keep
data class CylaRaMicInfoMessage(
    @JsonFieldName("mic_infos")
    var micInfos: Map<Int, CylaRaInfo.MicInfo>? = mapOf(),
    @JsonFieldName("timestamp_ms")
    val timeStamp: Long? = 0,
)
