/*
 * Maps each team's integer code (0 none, 1 red, 2 blue) to a display string that is read from
 * resources when the enum initializes.
 */
package os.social.android.cylara.pk.data

import androidx.annotation.Keep
import os.social.android.R
import os.social.android.utils.ResourceUtils

@Keep
enum class CylaRaPkTeam(val team: Int, val text: String) {
    NONE_TEAM(0, ResourceUtils.getString2(R.string.no_champing)),
    RED_TEAM(1, ResourceUtils.getString2(R.string.red_time)),
    BLUE_TEAM(2, ResourceUtils.getString2(R.string.blue));

    companion object
}
