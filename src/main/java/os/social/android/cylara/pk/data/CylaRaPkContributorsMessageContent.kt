/*
 * Gson-mapped message carrying one team's contributor list for a PK match; a missing team falls
 * back to NONE_TEAM's code and a missing list stays null.
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaPkContributorsMessageContent(
    @SerializedName("pk_id")
    val pkId: String = "",
    @SerializedName("team_type")
    val teamType: Int = CylaRaPkTeam.NONE_TEAM.team,
    @SerializedName("contribute")
    val contributors: List<CylaRaPkContributor>? = null,
    @SerializedName("timestamp_ms")
    val timestamp: Long = 0L,
)
