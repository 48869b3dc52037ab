/*
 * Holds a mute duration and message, which default to zero and an empty string.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
data class FamilyMuteConfigResponse(
    val duration: Long = 0,
    val msg: String = ""
)
