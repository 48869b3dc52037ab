/*
 * Holds one queued event, made up of an int type, an optional payload, a priority and an optional
 * targetActivityClassNames set.
 */
package app.queue

import androidx.collection.ArraySet
import os.social.android.request.data.user.RegisterRewardMessage

/**
 * 事件队列对应的数据模型
 */
class QueueEventBean<T> constructor(val type: Int, val data: T?, val priority: Int, val targetActivityClassNames: ArraySet<*>?) {
    // 注册奖励消息事件, type 固定为 11702
    @Suppress("UNCHECKED_CAST")
    constructor(data: RegisterRewardMessage, priority: Int) : this(11702, data as T, priority, null)

    /**
     * Prints all four fields for logging.
     */
    override fun toString(): String {
        return "QueueEventBean(type=$type, data=$data, priority=$priority, targetActivityClassNames=$targetActivityClassNames)"
    }
}
