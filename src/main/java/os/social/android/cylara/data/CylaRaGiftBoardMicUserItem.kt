/*
 * Pairs one mic info with a mutable selection flag; pkTeam lives in the body, so equals, hashCode
 * and copy ignore it.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep

import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.request.data.cylara.CylaRaInfo

@Keep
data class CylaRaGiftBoardMicUserItem(
    val data: CylaRaInfo.MicInfo,
    var isSelected: Boolean = false,
) {
    var pkTeam: CylaRaPkTeam? = null
}
