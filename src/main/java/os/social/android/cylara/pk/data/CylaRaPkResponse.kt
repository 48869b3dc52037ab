package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * The team values and endTime are strings that default to empty, and both lists default to null.
 */
@Keep
data class CylaRaPkResponse(
    @b_2("pk_id")
    val pkId: String = "",
    @b_2("owner_team")
    val firstPositionTeam: Int = CylaRaPkTeam.NONE_TEAM.team,
    @b_2("red_val")
    val redTeamValue: String = "",
    @b_2("blue_val")
    val blueTeamValue: String = "",
    @b_2("end_time")
    val endTime: String = "",
    @b_2("red_contribute")
    val redContributors: List<CylaRaPkContributor>? = null,
    @b_2("blue_contribute")
    val blueContributors: List<CylaRaPkContributor>? = null,
)
