/*
 * Gson-mapped PK match state: team values and the end time arrive as strings, defaulting to empty,
 * and are not converted here, while owner_team maps to firstPositionTeam with NONE_TEAM's code as
 * default.
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaPkResponse(
    @SerializedName("pk_id")
    val pkId: String = "",
    @SerializedName("owner_team")
    val firstPositionTeam: Int = CylaRaPkTeam.NONE_TEAM.team,
    @SerializedName("red_val")
    val redTeamValue: String = "",
    @SerializedName("blue_val")
    val blueTeamValue: String = "",
    @SerializedName("end_time")
    val endTime: String = "",
    @SerializedName("red_contribute")
    val redContributors: List<CylaRaPkContributor>? = null,
    @SerializedName("blue_contribute")
    val blueContributors: List<CylaRaPkContributor>? = null,
)
