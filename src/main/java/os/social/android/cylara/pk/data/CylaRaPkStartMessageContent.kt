package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * endTime stays a string here; CylaRaPkState.setState parses it into a Long.
 */
@Keep
data class CylaRaPkStartMessageContent(
    @field:JsonFieldName("pk_id") val pkId: String = "",
    @field:JsonFieldName("owner_team") val firstPositionTeam: Int = CylaRaPkTeam.NONE_TEAM.team,
    @field:JsonFieldName("end_time") val endTime: String = ""
)
