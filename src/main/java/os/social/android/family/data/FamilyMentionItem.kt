/*
 * Wraps one row of a mention list, tagged with its view type and selection state.
 */
package os.social.android.family.data

import com.os.third_lib.adapter.entity.MultiItemEntity
import androidx.annotation.Keep

@Keep
data class FamilyMentionItem(
    override val itemType: Int,
    val data: Any? = null
) : MultiItemEntity {
    var checked = false

    /**
     * This is null unless the type is 0 and data holds a FamilyUserInfo.
     */
    val member: FamilyUserInfo?
        get() = if (itemType == 0) {
            data as? FamilyUserInfo
        } else {
            null
        }
}
