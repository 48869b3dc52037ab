/*
 * Describes a voice clip by id, url and an integer sec, all with defaults.
 */
package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignVoice(
    var id: String = "",
    var sec: Int = 0,
    var url: String = ""
) : Parcelable
