/*
 * Holds the parts of a family system tip: host and guest rich texts, the host's user id, and a
 * general rich text, each nullable.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.RichText

@Keep
data class FamilySystemTipsData(
    var host: RichText? = null,
    var guest: RichText? = null,
    @SerializedName("host_userid")
    val hostUserId: String? = null,
    var rich: RichText? = null
)
