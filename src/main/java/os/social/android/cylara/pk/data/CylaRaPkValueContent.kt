package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Team values arrive as numbers but end_time stays a string; timestamp is in milliseconds.
 */
@Keep
data class CylaRaPkValueContent(
    @field:JsonFieldName("pk_id") val pkId: String = "",
    @field:JsonFieldName("red_val") val redTeamValue: Long = 0L,
    @field:JsonFieldName("blue_val") val blueTeamValue: Long = 0L,
    @field:JsonFieldName("end_time") val endTime: String = "",
    @field:JsonFieldName("timestamp_ms") val timestamp: Long = 0L
)
