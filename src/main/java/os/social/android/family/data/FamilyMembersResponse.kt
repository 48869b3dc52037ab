/*
 * Wraps a list of family members, which defaults to an empty list.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
data class FamilyMembersResponse(
    val list: List<FamilyUserInfo> = emptyList()
)
