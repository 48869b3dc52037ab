package os.android.im

/**
 * 挂起函数：start
 */
internal suspend fun ObriNexManager.GroupMessageSyncTask.Companion.start(init: suspend ObriNexManager.GroupMessageSyncTask.() -> Unit) {
    val task = ObriNexManager.GroupMessageSyncTask()
    // init configures the task fully before syncing starts.
    task.init()
    task.startSync()
}
