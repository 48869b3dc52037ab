package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * team is sent under "owner_team", the key start messages read as firstPositionTeam.
 */
@Keep
data class CylaRaPkStartParam(
    @field:JsonFieldName("room_id") val roomId: String = "",
    @field:JsonFieldName("sid") val sId: String = "",
    @field:JsonFieldName("time_long") val time: String = "",
    @field:JsonFieldName("owner_team") val team: Int = CylaRaPkTeam.NONE_TEAM.team
)
