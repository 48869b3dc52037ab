package os.social.android.family.data

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class FamilyManageCenterTips(
    @field:JsonFieldName("tips_text")
    val text: String
)
