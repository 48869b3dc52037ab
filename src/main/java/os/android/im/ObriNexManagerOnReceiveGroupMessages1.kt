package os.android.im

import kotlinx.coroutines.sync.withLock
import os.android.im.bean.OSIMSyncGroupMessageResponse

/**
 * 挂起函数：onReceiveGroupMessages
 */
internal suspend fun ObriNexManager.onReceiveGroupMessages(messages: List<OSIMSyncGroupMessageResponse.OSIMSyncGroupMessage>) {
    messages.forEach { message ->
        mutex.withLock {
            val sessionId = message.sessionId ?: return@withLock
            // The max only grows, so older or duplicate seqs never lower it: stored 7 with seq 4
            // stays 7.
            sessionMaxSeqs[sessionId] = maxOf(getSessionMaxSeq(sessionId), message.seq)
        }
    }
}
