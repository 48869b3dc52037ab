/*
 * One page of applicants; a page of 20 or more (LIMIT) implies another page may exist.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
data class FamilyApplicantsResponse(
    var list: List<FamilyUserInfo> = ArrayList()
) {
    /**
     * 是否有更多数据
     */
    val hasMoreData: Boolean
        get() = list.size >= FamilyApplicantsInputParams.LIMIT
}
