/*
 * Pairs a message id with the time it was last updated.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
data class FamilyMentionCacheData(
    val msgId: String,
    val updateTime: Long
)
