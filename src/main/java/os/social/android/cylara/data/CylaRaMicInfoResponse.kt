package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.cylara.CylaRaInfo

/**
 * Same shape as CylaRaMicInfoMessage; both fields are nullable despite non-null defaults.
 */
@Keep
data class CylaRaMicInfoResponse(
    @SerializedName("mic_infos")
    var micInfos: Map<Int, CylaRaInfo.MicInfo>? = mapOf(),
    @SerializedName("timestamp_ms")
    val timeStamp: Long? = 0,
)
