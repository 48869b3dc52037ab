/*
 * A family member offered as a gift recipient in the panel, with a selection flag and an ordering
 * used to sort the list.
 */
package os.social.android.family.gift.data

import androidx.annotation.Keep
import os.social.android.family.data.FamilyUserInfo

@Keep
data class FamilyGiftPanelReceiverItem(val memberInfo: FamilyUserInfo) :
    Comparable<FamilyGiftPanelReceiverItem> {

    /** 是否被选中 */
    var isSelected: Boolean = false

    /**
     * * 选中状态：选中 -> 未选择
     * * 角色：角色值升序，角色值为 0 的排在最后
     * * 昵称：升序
     */
    override fun compareTo(other: FamilyGiftPanelReceiverItem): Int {
        // 选中优先级高于非选中
        val selectedCompare = isSelected.compareTo(other.isSelected)
        if (selectedCompare != 0) {
            // Boolean sorts false before true, so negating the result puts selected items first.
            return -selectedCompare
        }

        if (memberInfo.roleValue != other.memberInfo.roleValue) {
            // Role 0 always sorts after any nonzero role: roles 0 and 3 give 1 for the 0 item,
            // while roles 2 and 3 compare in ascending order.
            return if (memberInfo.roleValue == 0 || other.memberInfo.roleValue == 0) {
                if (memberInfo.roleValue == 0) 1 else -1
            } else {
                memberInfo.roleValue.compareTo(other.memberInfo.roleValue)
            }
        }

        return  memberInfo.nickname.compareTo(other.memberInfo.nickname)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FamilyGiftPanelReceiverItem
        // Only memberInfo counts, so two items for the same member are equal even when their
        // isSelected flags differ.
        return memberInfo == other.memberInfo
    }

    override fun hashCode(): Int {
        return memberInfo.hashCode()
    }
}
