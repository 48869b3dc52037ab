package os.android.im

import os.android.im.bean.OSIMSyncGroupMessageResponse
import range.Range

/**
 * 挂起函数：onReceiveGroupMessages
 */
internal suspend fun ObriNexManager.GroupMessageSyncTask.onReceiveGroupMessages(messages: List<OSIMSyncGroupMessageResponse.OSIMSyncGroupMessage>, range: Range) {
    val lastMessage = messages.lastOrNull()
    ObriNexManager.onReceiveGroupMessages(messages)
    if(lastMessage == null) {
        // 没有消息, 完成同步任务
        ObriNexManager.syncTasks.remove(this)
    } else {
        // A non-empty batch keeps the task registered and records the range just received.
        currentRange = range
    }
}
