/*
 * Parameters for starting a pk in a room: Gson writes each field under its SerializedName key, and
 * team defaults to NONE_TEAM's code (0).
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaPkStartParam(
    @field:SerializedName("room_id") val roomId: String = "",
    @field:SerializedName("sid") val sId: String = "",
    @field:SerializedName("time_long") val time: String = "",
    @field:SerializedName("owner_team") val team: Int = CylaRaPkTeam.NONE_TEAM.team
)
