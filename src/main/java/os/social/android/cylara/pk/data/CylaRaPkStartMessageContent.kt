package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * endTime stays a string here; CylaRaPkState.setState parses it into a Long.
 */
@Keep
data class CylaRaPkStartMessageContent(
    @field:SerializedName("pk_id") val pkId: String = "",
    @field:SerializedName("owner_team") val firstPositionTeam: Int = CylaRaPkTeam.NONE_TEAM.team,
    @field:SerializedName("end_time") val endTime: String = ""
)
