/*
 * Parcelable payload of two nullable strings, diamond and bg, that both default to empty.
 */
package os.social.android.chat.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstReply(
    var diamond: String? = "",
    var bg: String? = ""
) : Parcelable {
    companion object {
        const val CONTENT_TYPE_REPLY_FIRST = 11704
    }
}
