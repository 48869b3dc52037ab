package os.android.im

import kotlinx.coroutines.sync.withLock
import os.android.im.bean.OSIMSyncGroupMessageResponse

/**
 * 挂起函数：filterOnlineGroupMessage
 */
internal suspend fun ObriNexManager.filterOnlineGroupMessage(messages: List<OSIMSyncGroupMessageResponse.OSIMSyncGroupMessage>): List<OSIMSyncGroupMessageResponse.OSIMSyncGroupMessage> {
    val filtered = ArrayList<OSIMSyncGroupMessageResponse.OSIMSyncGroupMessage>()
    // Messages without a sessionId are dropped. With a local max of 5, seq 6 is kept and seq 5 is
    // not; unknown sessions keep seq 2 and up.
    for(message in messages) {
        val sessionId = message.sessionId ?: continue
        mutex.withLock {
            // 只保留比本地最大seq更新的消息
            if(message.seq > getSessionMaxSeq(sessionId)) {
                filtered.add(message)
            }
        }
    }
    return filtered
}
