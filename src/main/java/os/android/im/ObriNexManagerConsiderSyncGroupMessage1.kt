package os.android.im

import kotlinx.coroutines.sync.withLock
import range.Range

/**
 * 挂起函数：considerSyncGroupMessage
 */
internal suspend fun ObriNexManager.considerSyncGroupMessage(sessionId: String? = null) {
    application.chatRepository.findAllSessions().forEach { session ->
        if(sessionId != null && session.peerId != sessionId) {
            return@forEach
        }
        val peerId = session.peerId ?: return@forEach
        val localMaxSeq = mutex.withLock {
            getSessionMaxSeq(peerId)
        }
        logger.debug("restore session seq. sessionId:$peerId, localMaxSeq:$localMaxSeq")

        // One sync task per matching session, seeded with an empty range at its stored max seq (1
        // if none).
        startSyncGroupMessageTask(peerId, Range.empty(localMaxSeq))
    }
}
