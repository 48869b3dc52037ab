/*
 * Holds the title and content of a welcome for a new user.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyNewUserWelcomeResponse(
    @field:SerializedName("need_greet")
    val show: Boolean = false,
    val title: String = "",
    val content: String = ""
)
