/*
 * Carries the count of online members, which Gson reads from online_count.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyMembersOnlineCountResponse(
    @field:SerializedName("online_count")
    val onlineCount: Int? = 0
)
