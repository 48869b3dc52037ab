package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class FamilyManageCenterTips(
    @field:JsonFieldName("tips_text")
    val text: String
)
