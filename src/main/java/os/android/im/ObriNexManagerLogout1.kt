package os.android.im

import kotlinx.coroutines.sync.withLock

/**
 * 挂起函数：logout
 */
internal suspend fun ObriNexManager.logout() {
    mutex.withLock {
        sessionMaxSeqs.clear()
        // Seqs and tasks are reset together in one lock acquisition.
        syncTasks.clear()
    }
}
