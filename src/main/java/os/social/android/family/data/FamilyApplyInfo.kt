/*
 * Count of applications awaiting review, read from pending_review_cnt; zero when absent.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyApplyInfo (
    @SerializedName("pending_review_cnt")
    val pendingReviewCount: Int = 0,
)
