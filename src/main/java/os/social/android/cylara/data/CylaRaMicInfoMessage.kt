/*
 * Gson turns the mic_infos object's keys into Int; both fields are nullable, defaulting to an
 * empty map and 0.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.cylara.CylaRaInfo

@Keep
data class CylaRaMicInfoMessage(
    @SerializedName("mic_infos")
    var micInfos: Map<Int, CylaRaInfo.MicInfo>? = mapOf(),
    @SerializedName("timestamp_ms")
    val timeStamp: Long? = 0,
)
