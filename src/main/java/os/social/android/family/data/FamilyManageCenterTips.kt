/*
 * Holds the tips text that Gson reads from the tips_text key.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyManageCenterTips(
    @field:SerializedName("tips_text")
    val text: String
)
