package os.android.im

import kotlinx.coroutines.sync.withLock

/**
 * 挂起函数：exitFamily
 */
internal suspend fun ObriNexManager.exitFamily(sessionId: String) {
    mutex.withLock {
        // After removal, this session's max seq falls back to 1.
        sessionMaxSeqs.remove(sessionId)
    }
}
