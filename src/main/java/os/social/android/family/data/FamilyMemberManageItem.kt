/*
 * Wraps one row of a member management list, tagged with its view type.
 */
package os.social.android.family.data

import com.os.third_lib.adapter.entity.MultiItemEntity
import androidx.annotation.Keep

@Keep
data class FamilyMemberManageItem(
    override val itemType: Int,
    val data: Any? = null
) : MultiItemEntity {
    var checked = false

    /**
     * Only type 0 rows give a member, and data of any other type gives null.
     */
    val member: FamilyUserInfo?
        get() = if (itemType == 0) {
            data as? FamilyUserInfo
        } else {
            null
        }
}
