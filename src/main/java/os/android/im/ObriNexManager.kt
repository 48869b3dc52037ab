/*
 * Tracks the highest message sequence number known for each group session and fetches missing
 * group messages in ranges. considerSyncGroupMessage compares a server-reported max seq with the
 * local one, records the new max and starts a GroupMessageSyncTask for the gap. The task sends a
 * sync request through ConnectionManager; as batches come back via onReceiveGroupMessages, it
 * shrinks its currentRange downward and requests what remains until the server marks the end.
 * filterOnlineGroupMessage lets live messages through only when they continue the local seq with
 * no gap. sessionMaxSeqs and syncTasks are shared, and the read-compare-update steps on them run
 * under mutex.
 */
package os.android.im

import app.compress.GzipUtils
import app.util3.GsonUtils
import app.log.AppLog
import app.queue.EventHandler
import app.ui.dispatch.CallbackDispatcher
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import os.android.connection.ConnectionManager
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMReceivedGroupSessionResponse
import os.android.im.bean.OSIMRequest
import os.android.im.bean.OSIMResponse
import os.android.im.bean.OSIMSyncGroupMessageRequest
import os.android.im.bean.OSIMSyncGroupMessageResponse

object ObriNexManager {

    /**
     * Highest seq known per session id; a missing key means not yet loaded, which getSessionMaxSeq
     * resolves lazily.
     */
    val sessionMaxSeqs = ConcurrentHashMap<String, Long>()

    /**
     * Active range syncs; incoming batches are routed to the first task whose session and
     * currentRange match.
     */
    val syncTasks = CopyOnWriteArrayList<GroupMessageSyncTask>()

    /**
     * Kotlin Mutex is not reentrant, so code already holding it (getSessionMaxSeq,
     * startSyncGroupMessageTask) must not lock it again.
     */
    val mutex = Mutex()

    suspend fun startSyncGroupMessageTask(sessionId: String, range: LongRange) {

        AppLog.debug("group_msg_sync", "history sync start -> sessionId: $sessionId, range: $range")

        // The task is added to syncTasks inside the setup block, before start sends the request,
        // so a fast reply can already find it.
        GroupMessageSyncTask.start {
            it.sessionId = sessionId
            it.currentRange = range
            it.onCompleted = { task -> CallbackDispatcher(sessionId, 3)(task) }
            it.onFailed = { task -> EventHandler(sessionId, 2)(task) }
            syncTasks.add(it)
        }
    }

    /**
     * Clearing under the lock stops a handler from reading half-cleared state or adding entries
     * back mid-clear.
     */
    suspend fun logout() {
        mutex.withLock {
            sessionMaxSeqs.clear()
            syncTasks.clear()
        }
    }

    /**
     * Unparseable data returns without changes; the lock is taken once per session entry, not for
     * the whole loop.
     */
    suspend fun considerSyncGroupMessage(response: OSIMResponse) {
        val data = GsonUtils.fromJson(response.data, OSIMReceivedGroupSessionResponse::class.java) ?: return

        data.seqs?.forEach {
            mutex.withLock {
                val sessionId = it.key
                val localMaxSeq = getSessionMaxSeq(sessionId)
                val remoteMaxSeq = it.value
                // Nothing is fetched when the local max already covers the remote max.
                if (localMaxSeq >= remoteMaxSeq) {
                    AppLog.error("group_msg_sync", "ignore sync group message -> localMaxSeq: $localMaxSeq, remoteMaxSeq: $remoteMaxSeq")
                    return@withLock
                }

                // The new max is stored before the request goes out, so a later report of the same
                // seq is ignored.
                sessionMaxSeqs[sessionId] = remoteMaxSeq

                // With no local history, at most the last 99 seqs are fetched: remote 150 gives
                // 52..150, and remote 50 gives 1..50 because the start is clamped to 1. Otherwise
                // only the gap is fetched, so local 40 and remote 50 give 41..50.
                val range = if (localMaxSeq <= 0) {
                    val start = (remoteMaxSeq - 98).let {
                        if (it < 1) 1L else it
                    }
                    start..remoteMaxSeq
                } else {
                    (localMaxSeq + 1)..remoteMaxSeq
                }
                startSyncGroupMessageTask(sessionId, range)
            }
        }
    }

    /**
     * Drops both the stored max seq and any running syncs for this session, so later batches for
     * it match no task.
     */
    suspend fun exitFamily(familyId: String) {
        mutex.withLock {
            sessionMaxSeqs.remove(familyId)
            syncTasks.removeAll { task ->
                task.sessionId == familyId
            }
        }
    }

    /**
     * Messages with a null sessionId are skipped and never returned.
     */
    suspend fun filterOnlineGroupMessage(inputList: List<OSIMMessage>): ArrayList<OSIMMessage> {
        val resultList = ArrayList<OSIMMessage>()
        if (inputList.isEmpty()) return resultList
        val map = inputList.groupBy { it.sessionId }

        map.forEach { groupedMessages ->
            val sessionId = groupedMessages.key ?: return@forEach

            mutex.withLock {
                val localMaxSeq = getSessionMaxSeq(sessionId)

                // A null seq counts as 0.
                val receivedMaxSeq = groupedMessages.value.maxOf {
                    it.seq ?: 0L
                }
                // A batch is accepted only if it extends the local max with no gap. For local 10,
                // seqs 11, 12 and 13 give 10+3=13 and are kept, and the max becomes 13. Seqs 11,
                // 13 and 14 give 13≠14, so the whole session batch is dropped.
                if (localMaxSeq + groupedMessages.value.size == receivedMaxSeq) {
                    resultList += groupedMessages.value
                    sessionMaxSeqs[sessionId] = receivedMaxSeq
                }
            }
        }
        AppLog.debug("group_msg_sync", "filter online group message-> input size:${inputList.size}, output size: ${resultList.size}")
        return resultList
    }

    /**
     * Called while mutex is held, so it does not lock.
     */
    suspend fun getSessionMaxSeq(sessionId: String): Long {
        val mapValue = sessionMaxSeqs[sessionId]
        if (mapValue != null) {
            return mapValue
        }

        // With no usable user id the max falls back to 0, which callers treat as no history.
        val value = IMClient.currentUserId?.takeIf { userId ->
            !userId.isBlank()
        }?.let { userId ->
            withContext(Dispatchers.IO) {
                fetchFamilySessionMaxSeq(sessionId, userId)
            }
        } ?: 0L

        // If another caller stored a value meanwhile, that value is kept and returned instead of
        // the fetched one.
        return sessionMaxSeqs.putIfAbsent(sessionId, value) ?: value
    }

    suspend fun onReceiveGroupMessages(response: OSIMSyncGroupMessageResponse) {
        response.messages?.forEach {
            mutex.withLock {
                val sessionId = it.key

                val syncMessage = it.value
                val messageList = syncMessage.messageList ?: return@withLock

                // Null seqs count as 0.
                val min = messageList.minOf { it.seq ?: 0L }
                val max = messageList.maxOf { it.seq ?: 0L }
                val receivedRange = min..max
                // True when the seqs can form one run with no gaps: 5 messages with min 20 and max
                // 24 give 5+20-1=24. Incomplete batches are ignored.
                val isFull = messageList.size + min - 1 == receivedRange.last

                AppLog.debug("group_msg_sync", "receive group message -> messages size: ${messageList.size}, min seq: $min, max seq: $max, is end: ${syncMessage.isEnd}")

                if (!isFull) return@withLock
                // The four comparisons reduce to the received range lying wholly inside the task's
                // currentRange; only the first such task is used.
                syncTasks.find { task ->
                    val currentRange = task.currentRange
                    task.sessionId == sessionId &&
                    currentRange.first <= receivedRange.first && receivedRange.first <= currentRange.last &&
                            receivedRange.last <= currentRange.last && currentRange.first <= receivedRange.last
                }?.let {
                    AppLog.debug("group_msg_sync", "receive group message -> find task range: ${it.currentRange}")
                    it.onReceiveGroupMessages(sessionId, syncMessage)
                }
            }
        }
    }

    class GroupMessageSyncTask {
        var sessionId: String = ""

        /**
         * Set once by CurrentRangeDelegate to the first range assigned, and unchanged as
         * currentRange shrinks.
         */
        var startRange: LongRange? = null

        var currentRange: LongRange by CurrentRangeDelegate(0L..0L, this)

        /**
         * Read-only view of currentRange.
         */
        val range: LongRange get() = currentRange

        var onCompleted: ((GroupMessageSyncTask) -> Unit)? = null

        var onFailed: ((GroupMessageSyncTask) -> Unit)? = null

        suspend fun onReceiveGroupMessages(sessionId: String, message: OSIMSyncGroupMessageResponse.OSIMSyncGroupMessage) {
            val messageList = message.messageList ?: return

            val min = messageList.minOf { it.seq ?: 0L }
            val max = messageList.maxOf { it.seq ?: 0L }
            val receivedRange = min..max
            val isFull = messageList.size + min - 1 == receivedRange.last

            AppLog.debug("group_msg_sync", "receive group message -> messages size: ${messageList.size}, min seq: $min, max seq: ${receivedRange.last}, is end: ${message.isEnd}")

            // The server sends the top of the range first, so the remaining range is everything
            // below min. For currentRange 52..150 and a batch of 101..150, currentRange becomes
            // 52..100 and that range is requested.
            if (isFull && message.isEnd != true) {
                val previous = currentRange
                // If min equals the range start, this gives an empty range such as 52..51, and
                // sendSyncRequest then reports onFailed.
                currentRange = previous.first..(min - 1)
                AppLog.debug("group_msg_sync", "receive group message -> previous: $previous, current: $currentRange")
                sendSyncRequest(OSIMSyncGroupMessageRequest.Range(sessionId, previous.first, currentRange.last))
            }
            if (message.isEnd == true) {
                onCompleted?.invoke(this)
            }
        }

        /**
         * Returns without a callback when there is no non-blank user id, config or topic. Only an
         * inverted range calls onFailed.
         */
        fun sendSyncRequest(range: OSIMSyncGroupMessageRequest.Range) {
            val userId = IMClient.currentUserId ?: return
            if (userId.isBlank()) return

            val maxSeq = range.maxSeq ?: 0L
            val minSeq = range.minSeq ?: 0L
            if (maxSeq < minSeq) {
                AppLog.error("group_msg_sync", "start sync range -> range is error")
                onFailed?.invoke(this)
                return
            }

            val request = OSIMRequest(
                8,
                GsonUtils.toJson2(OSIMSyncGroupMessageRequest(listOf(range), IMClient.currentUserId?.toLongOrNull()))
            )
            val config = IMClient.config ?: return
            val generalTopic = config.generalTopic ?: return
            var json = GsonUtils.toJson2(request)
            // If compression returns null, the uncompressed json is sent.
            if (IMClient.config?.isCompressForGzip == true) {
                GzipUtils.compress(json)?.let { bytes ->
                    json = String(bytes, Charsets.UTF_8)
                }
            }
            ConnectionManager.dispatch(generalTopic, json)
        }

        companion object {
            /**
             * The block runs first so sessionId and currentRange are set before the first request
             * is built from them.
             */
            suspend fun start(block: suspend (GroupMessageSyncTask) -> Unit) {
                val task = GroupMessageSyncTask()
                block(task)
                task.sendSyncRequest(OSIMSyncGroupMessageRequest.Range(task.sessionId, task.currentRange.first, task.currentRange.last))
            }
        }
    }

    /**
     * afterChange runs only on assignment, so the initial 0..0 is never recorded as startRange.
     */
    private class CurrentRangeDelegate(value: LongRange, private val owner: GroupMessageSyncTask) : ObservableProperty<LongRange>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: LongRange, newValue: LongRange) {
            if (owner.startRange == null) {
                owner.startRange = newValue
            }
        }
    }
}
