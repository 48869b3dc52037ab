/*
 * Wraps one row of a multi-type transfer list with a checked flag; member returns FamilyUserInfo
 * only when itemType is 0 and data has that type, otherwise null.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.os.third_lib.adapter.entity.MultiItemEntity

@Keep
data class FamilyTransferItem(
    override val itemType: Int,
    val data: Any? = null,
    ) : MultiItemEntity {

    /**
     * 是否选中
     */
    var checked: Boolean = false

    /**
     *  获取成员信息
     */
    val member: FamilyUserInfo?
        get() = if (itemType == 0) data as? FamilyUserInfo else null
}
