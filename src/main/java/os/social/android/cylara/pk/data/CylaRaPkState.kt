/*
 * Holds the client-side state of one pk round: its id, the first-position team, end time, each
 * team's value and contributor list, and two update times. reset clears every field. The two
 * setState overloads also overwrite every field: one from a start message, which zeroes the values
 * and nulls the lists, and one from a response, which copies them in. Both update times return to
 * 0 on every path.
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import os.social.android.account.AccountCenter
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils

@Keep
class CylaRaPkState {

    var pkId: String = ""
    var firstPositionTeam: Int = CylaRaPkTeam.NONE_TEAM.team
    var pkEndTime: Long = 0
    var redTeamValue: Long = 0
    var blueTeamValue: Long = 0
    var redContributors: List<CylaRaPkContributor>? = null
    var blueContributors: List<CylaRaPkContributor>? = null
    var pkValueUpdateTime: Long = 0
    var pkContributorsUpdateTime: Long = 0

    fun reset() {
        pkId = ""
        firstPositionTeam = CylaRaPkTeam.NONE_TEAM.team
        pkEndTime = 0
        redTeamValue = 0
        blueTeamValue = 0
        redContributors = null
        blueContributors = null
        pkValueUpdateTime = 0
        pkContributorsUpdateTime = 0
    }

    /**
     * A start message carries no values or contributors, so both values go to 0 and both lists to
     * null, and no score from a previous round survives.
     */
    fun setState(message: CylaRaPkStartMessageContent) {
        pkId = message.pkId
        firstPositionTeam = message.firstPositionTeam
        pkEndTime = ResourceUtils.parseLongSafe(message.endTime)
        redTeamValue = 0
        blueTeamValue = 0
        redContributors = null
        blueContributors = null
        pkValueUpdateTime = 0
        pkContributorsUpdateTime = 0
    }

    /**
     * Unlike the start-message overload, this one keeps the response's contributors and parses its
     * value strings with parseLongSafe, as it does the end time.
     */
    fun setState(response: CylaRaPkResponse) {
        pkId = response.pkId
        firstPositionTeam = response.firstPositionTeam
        pkEndTime = ResourceUtils.parseLongSafe(response.endTime)
        redTeamValue = ResourceUtils.parseLongSafe(response.redTeamValue)
        blueTeamValue = ResourceUtils.parseLongSafe(response.blueTeamValue)
        redContributors = response.redContributors
        blueContributors = response.blueContributors
        pkValueUpdateTime = 0
        pkContributorsUpdateTime = 0
    }

    companion object {
        // True when the logged-in user created the room or sits on the first mic
        fun isCurrentUserHost(): Boolean {
            // An empty id could equal an empty creatorUserId or mic userId, so the check returns
            // false before any comparison.
            if (AccountCenter.userId.isEmpty()) return false
            val isHost = CylaRaCenter.roomInfo.creatorUserId == AccountCenter.userId
            val isManager = CylaRaCenter.roomInfo.mics.get(0)?.userId == AccountCenter.userId
            return isHost || isManager
        }
    }
}
