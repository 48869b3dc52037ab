/*
 * Marks where the next page starts, by id and member count.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
data class FamilyNextPageCursor(
    val id: String = "",
    val members: Int = 0,
)
