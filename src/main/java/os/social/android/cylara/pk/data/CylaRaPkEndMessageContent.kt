/*
 * Gson-mapped payload for a finished PK match: the winning team code, whether it ended early, both
 * teams' contributor lists, an optional MVP user and per-mic score entries; absent fields fall
 * back to NONE_TEAM, false or null.
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.user.UserInfo

@Keep
data class CylaRaPkEndMessageContent(
    @SerializedName("pk_id")
    val pkId: String = "",
    @SerializedName("winner")
    val winTeam: Int = CylaRaPkTeam.NONE_TEAM.team,
    @SerializedName("is_end_early")
    val isEndEarly: Boolean = false,
    @SerializedName("red_contribute")
    val redContributors: List<CylaRaPkContributor>? = null,
    @SerializedName("blue_contribute")
    val blueContributors: List<CylaRaPkContributor>? = null,
    @SerializedName("mvp")
    val mvp: UserInfo? = null,
    @SerializedName("mic_score_info")
    val micInfos: List<CylaRaInfo.MicInfo>? = null,
)
