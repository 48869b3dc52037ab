/*
 * Wraps the family members returned as gift receivers, with an empty list by default.
 */
package os.social.android.family.gift.data

import androidx.annotation.Keep
import os.social.android.family.data.FamilyUserInfo

@Keep
data class FamilyGiftReceiversResponse(val list: List<FamilyUserInfo> = emptyList())
