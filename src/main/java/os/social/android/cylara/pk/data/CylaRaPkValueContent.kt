/*
 * Gson-mapped payload for one pk's red and blue team values as Longs, with its end time as a
 * string and a millisecond timestamp.
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaPkValueContent(
    @field:SerializedName("pk_id") val pkId: String = "",
    @field:SerializedName("red_val") val redTeamValue: Long = 0L,
    @field:SerializedName("blue_val") val blueTeamValue: Long = 0L,
    @field:SerializedName("end_time") val endTime: String = "",
    @field:SerializedName("timestamp_ms") val timestamp: Long = 0L
)
