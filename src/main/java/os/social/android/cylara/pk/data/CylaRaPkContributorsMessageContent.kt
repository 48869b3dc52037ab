package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field has a default, so an absent value becomes empty, NONE_TEAM, null or zero.
 */
@Keep
data class CylaRaPkContributorsMessageContent(
    @b_2("pk_id")
    val pkId: String = "",
    @b_2("team_type")
    val teamType: Int = CylaRaPkTeam.NONE_TEAM.team,
    @b_2("contribute")
    val contributors: List<CylaRaPkContributor>? = null,
    @b_2("timestamp_ms")
    val timestamp: Long = 0L,
)
