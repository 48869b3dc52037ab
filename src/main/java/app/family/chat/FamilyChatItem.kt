/*
 * Wraps an IM message with its view type for a multi-type list adapter, which reads itemType from
 * the view type's value. Equality and hashCode use only viewType and message, so items that differ
 * just in extra or userInfo count as equal.
 */
package app.family.chat

import com.os.third_lib.adapter.entity.MultiItemEntity
import os.android.im.bean.OSIMMessage
import os.social.android.family.data.FamilyChatItemViewType
import os.social.android.family.data.FamilyUserInfo

/**
 * 家族聊天消息项
 */

class FamilyChatItem(
    val viewType: FamilyChatItemViewType,
    var message: OSIMMessage
) : MultiItemEntity {

    var extra: Any? = null
    var userInfo: FamilyUserInfo? = null

    /**
     * 重写 equals 方法以确保正确比较对象
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FamilyChatItem) return false

        // 只比较 viewType 和 message，忽略 extra 字段
        return viewType == other.viewType &&
                message == other.message
    }

    override val itemType: Int get() = viewType.value

    /**
     * 重写 hashCode 方法以确保正确比较对象
     */
    override fun hashCode(): Int {
        var result = viewType.hashCode()
        // message is a var, so reassigning it changes the hash of an item already held in a hashed
        // collection.
        result = 31 * result + message.hashCode()
        return result
    }

    // 重写toString方法
    override fun toString(): String {
        return "FamilyChatItem(viewType=$viewType, message=$message)"
    }
}
