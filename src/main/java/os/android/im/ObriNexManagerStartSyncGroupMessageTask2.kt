package os.android.im

import range.Range

/**
 * 挂起函数：startSyncGroupMessageTask
 */
internal suspend fun ObriNexManager.startSyncGroupMessageTask(sessionId: String, range: Range) {
    ObriNexManager.GroupMessageSyncTask.start {
        // Registered before startSync runs, so removal on an empty batch finds it in syncTasks.
        syncTasks.add(this)
        this.sessionId = sessionId
        currentRange = range
        onCompleted = {
            logger.debug("sync group message task completed. sessionId:$sessionId")
        }
        onFailed = { error ->
            logger.error("sync group message task failed. sessionId:$sessionId", error)
        }
    }
}
