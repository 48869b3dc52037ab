/*
 * Holds the management center's badge and tips flags plus optional tips data, parsed by Gson from
 * the named keys.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyManageCenterResponse(
  @SerializedName("badge")
  val showBadge: Boolean,
  @SerializedName("tips")
  val showTips: Boolean,
  @SerializedName("tips_data")
  val tipsData: FamilyManageCenterTips?
)
