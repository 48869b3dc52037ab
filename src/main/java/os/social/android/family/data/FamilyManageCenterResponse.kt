package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * tipsData is the only nullable field, and no field has a default.
 */
@Keep
data class FamilyManageCenterResponse(
  @JsonFieldName("badge")
  val showBadge: Boolean,
  @JsonFieldName("tips")
  val showTips: Boolean,
  @JsonFieldName("tips_data")
  val tipsData: FamilyManageCenterTips?
)
