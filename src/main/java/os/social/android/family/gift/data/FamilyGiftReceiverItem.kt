/*
 * A typed row in the gift receiver list. Rows of type 0 carry a FamilyUserInfo in data, and
 * checked records the row's selection.
 */
package os.social.android.family.gift.data

import androidx.annotation.Keep
import com.os.third_lib.adapter.entity.MultiItemEntity
import os.social.android.family.data.FamilyUserInfo

@Keep
data class FamilyGiftReceiverItem(
    override val itemType: Int,
    val data: Any? = null
): MultiItemEntity
{
    var checked: Boolean = false

    // 仅当 itemType 为 0 时有效
    val member: FamilyUserInfo?
        get() = if (itemType == 0) data as? FamilyUserInfo else null
}
