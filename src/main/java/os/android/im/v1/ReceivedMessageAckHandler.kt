/*
 * Sends receipt acknowledgements back to the server for incoming IM messages, either one per
 * message or in batches. handleMessage screens each message, makes sure a periodic timer coroutine
 * is running, queues the message, and launches an early flush once the queue reaches the batch
 * size. The timer and the early flush both end in processQueuedMessages, which drains the shared
 * queue under a mutex and passes one OSIMReceivedRequest per message to sendAck. sendAck
 * serializes them, may gzip them, and dispatches them on the general topic. timerJob is replaced
 * only inside synchronized(this).
 */
package os.android.im.v1

import app.compress.GzipUtils
import app.log.AppLog
import app.util3.GsonUtils
import app.util3.TimeUtils
import im.observer.ImLog
import im.observer.MessageHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.LinkedBlockingQueue
import os.android.connection.ConnectionManager
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMReceivedRequest
import os.android.im.bean.OSIMRequest
import os.android.im.request.data.ConnectionConfig

internal object ReceivedMessageAckHandler: MessageHandler {
    /**
     * Declared with val and default values, so batching is on, with 20 messages per batch and a
     * 500 ms timer; handleMessage reads it once per call.
     */
    val ackConfig = AckConfig()
    /**
     * Unbounded, so offer never blocks or rejects.
     */
    val queue = LinkedBlockingQueue<OSIMMessage>()
    var timerJob: Job? = null
    /**
     * SupervisorJob keeps one failed flush from cancelling the timer or other flushes, and the
     * handler logs any uncaught exception.
     */
    val scope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + AckExceptionHandler()
    )

    private class AckExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.errorWithThrowable("tag_im" + "_v2_ack", "ReceivedMessageAckHandler exception", exception)
        }
    }
    private val mutex = Mutex()

    data class AckConfig(
        val enable: Boolean = true, // false 表示单个消息返回 ack，true 表示会聚合消息返回 ack
        val batchSize: Int = 20,
        val maxWaitMs: Long = 500,
    )

    /**
     * Messages of type 1, or with no messageId, sessionId or seq, are only logged; every path
     * returns false.
     */
    override suspend fun handleMessage(message: OSIMMessage): Boolean {
        if (message.type != 1 && !message.messageId.isNullOrEmpty() && !message.sessionId.isNullOrEmpty() && message.seq != null) {
            val config = ackConfig
            if (!config.enable) {
                if (message.type != 1) {
                    try {
                        sendAck(listOf(OSIMReceivedRequest(message.seq ?: 0, message.sessionId ?: "", TimeUtils.currentTime())))
                    } catch (e: Exception) {
                        AppLog.errorWithThrowable("tag_im" + "_v2_ack", "processSingleMessage error", e)
                    }
                }
                return false
            }
            // The check outside the lock skips locking while a timer runs, and the check inside
            // stops two concurrent callers from both launching one.
            if (timerJob?.isActive != true) {
                synchronized(this) {
                    if (timerJob?.isActive != true) {
                        timerJob?.cancel()
                        timerJob = scope.launch {
                            startTimer(config.maxWaitMs)
                        }
                        AppLog.warn("tag_im" + "_v2_ack", "Timer started")
                    }
                }
            }
            queue.offer(message)
            // With batchSize 20, the message that brings the queue to 20 launches a flush instead
            // of waiting up to 500 ms for the timer.
            if (queue.size >= config.batchSize) {
                scope.launch {
                    onMessageArrived(config.maxWaitMs)
                }
            }
            return false
        } else {
            if (ImLog.enabled) AppLog.warn("tag_im" + "_v2_ack", "ignore ack Message: seq = ${message.seq}, ${message.toSimpleString()}")
            return false
        }
    }

    private suspend fun CoroutineScope.startTimer(maxWaitMs: Long) {
        while (this.isActive) {
            delay(maxWaitMs)
            processQueuedMessages()
        }
    }

    /**
     * The size is checked again because the timer may already have drained the queue between the
     * launch and this call.
     */
    private suspend fun onMessageArrived(maxWaitMs: Long) {
        if (queue.size >= ackConfig.batchSize) {
            // After the batch flush the timer is restarted, so the next periodic flush comes a
            // full maxWaitMs later rather than part-way through the old interval.
            timerJob?.cancel()
            processQueuedMessages()
            synchronized(this) {
                timerJob?.cancel()
                timerJob = scope.launch {
                    startTimer(maxWaitMs)
                }
            }
        }
    }

    suspend fun processQueuedMessages() {
        mutex.withLock {
            try {
                // drainTo empties the queue in one step, so 25 queued messages become one batch of
                // 25 acks.
                val batch = mutableListOf<OSIMMessage>().apply { queue.drainTo(this) }
                // Returning inside withLock still releases the mutex.
                if (batch.isEmpty()) return

                val normalMessages = batch.filter { it.type != 1 }
                val acks = normalMessages.map {
                    OSIMReceivedRequest(it.seq ?: 0, it.sessionId ?: "", TimeUtils.currentTime())
                }
                if (acks.isNotEmpty()) {
                    sendAck(acks)
                }
            } catch (e: Exception) {
                AppLog.errorWithThrowable("tag_im" + "_v2_ack", "processQueuedMessages error", e)
            }
        }
    }

    /**
     * Nothing is sent unless connectionConfig and its generalTopic are both non-null, and that
     * case is not logged.
     */
    private fun sendAck(receivedRequest: List<OSIMReceivedRequest>) {
        if (receivedRequest.isEmpty()) {
            AppLog.warn("tag_im" + "_v2_ack", "sendAck ignore empty")
            return
        }
        ImClientState.instance.connectionConfig?.generalTopic?.let { topic ->
            try {
                // The ack list is serialized to JSON, set as the body of an OSIMRequest of type 5,
                // and the whole request is serialized again.
                val request = OSIMRequest(5, GsonUtils.toJson2(receivedRequest))
                var requestStr = GsonUtils.toJson2(request)
                val connectionConfig: ConnectionConfig? = ImClientState.instance.connectionConfig
                if (connectionConfig != null && connectionConfig.isCompressForGzip) {
                    // keep the uncompressed payload when compression yields nothing
                    GzipUtils.compress(requestStr)?.let { requestStr = it.toString(Charsets.UTF_8) }
                }
                ConnectionManager.dispatch(topic, requestStr)
                if (ImLog.enabled) AppLog.warn("tag_im" + "_v2_ack", "send ack succeed count = ${receivedRequest.size} $request")
            } catch (e: Exception) {
                // The batch is already drained from the queue, so a failed dispatch is logged and
                // not retried.
                AppLog.errorWithThrowable("tag_im" + "_v2_ack", "send ack failed", e)
            }
        }
    }
}
