package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.user.UserInfo

/**
 * The contributor lists, mvp and micInfos default to null. winTeam defaults to NONE_TEAM and
 * isEndEarly to false.
 */
@Keep
data class CylaRaPkEndMessageContent(
    @b_2("pk_id")
    val pkId: String = "",
    @b_2("winner")
    val winTeam: Int = CylaRaPkTeam.NONE_TEAM.team,
    @b_2("is_end_early")
    val isEndEarly: Boolean = false,
    @b_2("red_contribute")
    val redContributors: List<CylaRaPkContributor>? = null,
    @b_2("blue_contribute")
    val blueContributors: List<CylaRaPkContributor>? = null,
    @b_2("mvp")
    val mvp: UserInfo? = null,
    @b_2("mic_score_info")
    val micInfos: List<CylaRaInfo.MicInfo>? = null,
)
