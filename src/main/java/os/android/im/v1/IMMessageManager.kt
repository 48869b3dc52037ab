package os.android.im.v1

import android.text.TextUtils
import app.util.CommonUtils
import app.util.getUserInfo
import app.compress.GzipUtils
import app.db.DbProvider
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.log.AppLog
import im.observer.ImLog
import im.observer.MessageHandler
import os.android.connection.ConnectionManager
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMRequest
import os.android.im.bean.OSIMSendMessageRequest
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.bean.OSIMSession
import os.android.im.db.table.OSIMObriNexEntity
import os.android.im.db.table.OSIMMessageTable
import os.android.im.quality.FendaNixManager
import app.util3.GsonUtils
import app.util3.TimeUtils

/**
 * Implements MessageHandler through handleMessage while also running the queue and the observer
 * chain that call other MessageHandler instances in turn; every notification beyond the local DB
 * goes through the injected observerManager.
 */
class IMMessageManager(private val observerManager: ObserverManager) : MessageHandler {

    // 当前用户 ID
    var userId: String = ""

    // 消息观察者（同步集合，保证回调顺序）
    private val messageObserverList =
        Collections.synchronizedSet(LinkedHashSet<MessageHandler>())
    /**
     * Outer observers are called after the inner chain, on the main thread, and none of them can
     * stop the others or the inner chain; an exception from one is logged and the loop moves on to
     * the next.
     */
    private val outerMessageObserverList =
        Collections.synchronizedSet(LinkedHashSet<MessageHandler>())

    // 消息本地存储仓库（延迟初始化）
    private val messageDbLazy = lazy { MessageRepository() }
    /**
     * Exposes the same MessageRepository that handleMessage and updateMessage reach through
     * messageDbLazy.value, so it is created on first use by whichever of these paths runs first.
     */
    val messageStore: MessageRepository by messageDbLazy

    // 当前消息处理状态（volatile 保证可见性）
    @Volatile
    private var status = MessageStatus.IDLE

    // 待处理消息队列（线程安全，阻塞队列）
    val pendingQueue = LinkedBlockingQueue<OSIMMessage>()

    /**
     * 消息序号生成器（用于日志标记消息处理顺序，AtomicLong 保证线程安全）
     */
    private val sequence = AtomicLong(0)

    /**
     * 处理单条消息的分发逻辑
     */
    private suspend fun dispatchMessage(message: OSIMMessage) {
        // With no inner observers the message is dropped, not requeued: the state goes back to
        // IDLE and the next queued message is pulled, so the queue keeps draining even before
        // onStateChanged(1) has registered the chain.
        if (messageObserverList.isEmpty()) {
            if (ImLog.enabled) {
                val stringBuilder = StringBuilder()
                val tag = "tag_im" + "_v2"
                val log = stringBuilder.append(javaClass.simpleName)
                    .append(" -----------------[dispatch] error message messageObserverList empty---------------")
                    .toString()
                AppLog.warn(tag, log)
            }
            status = MessageStatus.IDLE
            processNextTask()
            return
        }

        // Each message that reaches the observers gets the next number, starting at 1, so the
        // start, success and failure log lines of one dispatch share the same index.
        val index = sequence.incrementAndGet()
        try {
            if (ImLog.enabled) {
                val stringBuilder = StringBuilder()
                val log = stringBuilder.append(javaClass.simpleName)
                    .append(" -----------------[dispatch] ")
                    .append(Thread.currentThread().name)
                    .append(" index = ")
                    .append(index)
                    .append(" message start")
                    .append("----------------")
                    .toString()
                ImLog.logDebug("_v2", log)
            }

            // 同步回调内部监听器，遇到需要拦截的消息时停止分发
            for (observer in synchronized(messageObserverList) { messageObserverList.toList() }) {
                // Observers run in insertion order over a snapshot copied under the set's lock, so
                // an add or clear from onStateChanged during the loop does not affect this
                // message; with messageManager, sessionManager and ReceivedMessageAckHandler
                // registered, a true from the first means the other two never see the message.
                val dispatched = observer.handleMessage(message)
                if (dispatched == true) {
                    break
                }
            }

            // 在主线程回调外部监听器
            if (outerMessageObserverList.isNotEmpty()) {
                // This main-thread launch is not awaited, so the state is set back to IDLE and the
                // next message may start on IO before these outer callbacks have run for this one.
                GlobalScope.launch(Dispatchers.Main) {
                    for (innerObserver in outerMessageObserverList) {
                        try {
                            innerObserver.handleMessage(message)
                        } catch (t: Throwable) {
                            val stringBuilder = StringBuilder()
                            val tag = "tag_im" + "_v2"
                            val log = stringBuilder.append(this@IMMessageManager.javaClass.simpleName)
                                .append(" -----------------[dispatch out observer] index = ")
                                .append(index)
                                .append(" message failed")
                                .append("----------------")
                                .toString()
                            AppLog.errorWithThrowable(tag, log, t)
                        }
                    }
                }
            }

        } catch (tr: Throwable) {
            if (ImLog.enabled) {
                val stringBuilder = StringBuilder()
                val tag = "tag_im" + "_v2"
                val log = stringBuilder.append(javaClass.simpleName)
                    .append(" -----------------[dispatch] index = ")
                    .append(index)
                    .append(" message failed")
                    .append("----------------")
                    .toString()
                AppLog.errorWithThrowable(tag, log, tr)
            }
            // A throw from an inner observer skips the outer observers for this message but still
            // frees the state, so one bad message does not stall the queue.
            status = MessageStatus.IDLE
            processNextTask()
            return
        }

        if (ImLog.enabled) {
            val stringBuilder = StringBuilder()
            val log = stringBuilder.append(javaClass.simpleName)
                .append(" -----------------[dispatch] index = ")
                .append(index)
                .append(" message success")
                .append("---------------")
                .toString()
            ImLog.logDebug("_v2", log)
        }

        // Resetting to IDLE must come before processNextTask, which returns at once unless the
        // state is IDLE; in the other order the queue would stop here.
        status = MessageStatus.IDLE
        processNextTask()
    }

    /**
     * 消息到达处理入口
     *
     * @return true 表示需要拦截事件（不继续向后分发）
     */
    override suspend fun handleMessage(message: OSIMMessage): Boolean {
        // When this handler is in the inner chain, returning true makes dispatchMessage stop, so
        // every ignored or failed message is also withheld from the observers after it; only a
        // message that was stored and reported returns false and continues down the chain.
        try {
            // userId 为空时忽略消息
            if (TextUtils.isEmpty(userId)) {
                val stringBuilder = StringBuilder()
                val log = stringBuilder.append(javaClass.simpleName)
                    .append(" -> onMessageArrived ignore userId = ")
                    .append(userId)
                    .toString()
                val tag = "tag_im" + "_v2"
                AppLog.warn(tag, log)
                return true
            }

            // The family and ownership filters and the DB write below apply only to type 0;
            // messages of any other type skip storage and go straight to observerManager.
            if (message.type == 0) {
                // 忽略家庭消息
                if (message.isObriNex()) {
                    val stringBuilder = StringBuilder()
                    val log = stringBuilder.append(javaClass.simpleName)
                        .append(" -> onMessageArrived ignore family message")
                        .toString()
                    val tag = "tag_im" + "_v2"
                    AppLog.warn(tag, log)
                    return true
                }
                // 忽略"既非本人发送、也非发给本人"的消息
                if (!message.isValidOwnerState()) {
                    val stringBuilder = StringBuilder()
                    val log = stringBuilder.append(javaClass.simpleName)
                        .append(" -> onMessageArrived ignore not self message")
                        .toString()
                    val tag = "tag_im" + "_v2"
                    AppLog.warn(tag, log)
                    return true
                }
            }

            // -----------------------------------------------------------
            // 1. 消息持久化（组装待写入的 DB 实体）
            // -----------------------------------------------------------
            val saveMessages = arrayListOf<OSIMMessageTable>()
            if (message.type == 0) {
                // 用服务端给出的消息归属方作为 ID 前缀和 userId
                val owner = message.getMessageOwnerFromServer()
                val messageTable: OSIMMessageTable = OSIMMessageTable(message)
                // The row key joins the server-given owner and the message ID: owner "u1" and
                // messageId "m9" give id "u1m9", so the same message ID stored under two owners
                // yields two distinct rows.
                messageTable.id = owner + messageTable.messageId
                messageTable.userId = owner
                saveMessages.add(messageTable)
            }

            // -----------------------------------------------------------
            // 2. 写入本地 DB
            // -----------------------------------------------------------
            if (saveMessages.isNotEmpty()) {
                if (saveMessages.isNotEmpty()) {
                    val messageDb = messageDbLazy.value
                    // visitorId 为空时不写入
                    if (ImClientState.instance.visitorId != null) {
                        // When visitorId is null the rows are not written, yet the success log
                        // below is still produced and the message is still reported to
                        // observerManager.
                        messageDb.dao.insertAll(saveMessages)
                    }
                }
                if (ImLog.enabled) {
                    val stringBuilder = StringBuilder()
                    val log = stringBuilder.append(javaClass.simpleName)
                        .append(" -> handle message arrived write db succeed ")
                        .append(message.toSimpleString())
                        .toString()
                    ImLog.logDebug("_v2", log)
                }
            }

            // -----------------------------------------------------------
            // 3. 通知观察者
            // -----------------------------------------------------------
            observerManager.notifyMessageArrived(message)

            if (ImLog.enabled) {
                val stringBuilder = StringBuilder()
                val log = stringBuilder.append(javaClass.simpleName)
                    .append(" -> handle message arrived notify succeed ")
                    .append(message.toSimpleString())
                    .toString()
                ImLog.logDebug("_v2", log)
            }

        } catch (t: Throwable) {
            if (ImLog.enabled) {
                val log = "${javaClass.simpleName} -> error ${message.toSimpleString()}"
                AppLog.errorWithThrowable("tag_im" + "_v2", log, t)
            }
            // Any throw, from the DB write or from observerManager, is logged and turned into
            // true, so it never reaches dispatchMessage's catch.
            return true
        }

        return false
    }

    /**
     * 获取会话消息：先取最后已读时间之后的消息，再按 offset 分页补充
     */
    suspend fun getMessageList(offset: Int, sessionId: String): List<OSIMMessage> {
        // userId is copied once so both queries below use the same value even if the field changes
        // while the IO work runs.
        val userId = this.userId
        if (userId.isBlank()) {
            return emptyList()
        }
        
        if (ImLog.enabled) {
            val log = "getMessageList sessionId = " + sessionId + ", offset = " + offset + ", limit = " + 20 + ", containAllUnread = " + true
            ImLog.logDebug("_message_m", log)
        }

        val ioScope2 = GlobalScope
        // The query work runs on the IO dispatcher and this suspend call waits for it, so callers
        // receive the finished list.
        val deferred = ioScope2.async(Dispatchers.IO) {
            var allMessage: MutableList<OSIMMessage> = mutableListOf()

            // The first query is keyed by the session's lastReadTime, or by 0 when IMClient does
            // not know the session.
            var readTime = DbProvider.getDb().messageDao().queryByCreateTime(IMClient.getSession(sessionId)?.lastReadTime ?: 0L, userId, sessionId).orEmpty()
                .map { table ->
                    val message = OSIMMessage(table)
                    // A row still in status 0 and older than sendTimeout is reported as failed
                    // (2), both in the returned message and through updateMessageStatus;
                    // createTime 1000, current time 40000 and sendTimeout 30000 give 39000 >
                    // 30000, so that row is marked failed.
                    if (table.status == 0 &&
                        TimeUtils.currentTime() - table.createTime > ImClientState.instance.messageCache.sendTimeout
                    ) {
                        // 超时仍未发送成功的消息标记为失败
                        message.status = 2
                        updateMessageStatus(message, 2)
                    }
                    message
                }
            if (readTime.isNotEmpty()) {
                allMessage.addAll(readTime)
            }

            // Offset skips rows of the first query: with 5 rows and offset 2 the last 3 are kept,
            // and with an offset of 5 or more none are kept.
            if (allMessage.size <= offset) {
                allMessage.clear()
            } else {
                allMessage = allMessage.subList(offset, allMessage.size)
            }

            // The page query's first argument works out to the larger of the first query's row
            // count and offset: 5 rows with offset 2 pass 3 + 2 = 5, while 5 rows with offset 7
            // pass 0 + 7 = 7.
            readTime = DbProvider.getDb().messageDao().queryPage(allMessage.size + offset, userId, sessionId).orEmpty()
                .map { table ->
                    val message = OSIMMessage(table)
                    // Page rows get the same send-timeout check as the first query.
                    if (table.status == 0 &&
                        TimeUtils.currentTime() - table.createTime > ImClientState.instance.messageCache.sendTimeout
                    ) {
                        message.status = 2
                        updateMessageStatus(message, 2)
                    }
                    message
                }
            if (readTime.isNotEmpty()) {
                allMessage.addAll(readTime)
            }

            // Both queries give newest first; the chat puts each page before what it shows, oldest first.
            allMessage.reverse()
            return@async allMessage
        }
        return deferred.await()
    }

    /**
     * 连接状态变化回调
     *
     * - 状态为 1 时：重新注册内部同步 observer
     * - 透传状态到 observerManager
     */
    fun onStateChanged(state: Int) {
        var stringBuilder = StringBuilder()
        val tag = "_v2"
        val log = stringBuilder.append("State changed: ")
            .append(IMClient.connectionState)
            .append(" -> ")
            .append(state)
            .toString()
        // The previous state is read from IMClient.connectionState before observerManager hears of
        // the new one, so the log shows both sides of the transition.
        ImLog.logError(tag, log)
        if (state == 1) {
            // Clearing first drops any other inner observers, so after state 1 the chain holds
            // exactly these three in this order, which is the order dispatchMessage tries them.
            messageObserverList.clear()
            messageObserverList.add(IMClient.messageManager)
            messageObserverList.add(IMClient.sessionManager)
            messageObserverList.add(ReceivedMessageAckHandler)
        }
        // Every state, not only 1, is forwarded to observerManager.
        observerManager.notifyClientStateChanged(state)
    }

    /**
     * 更新单条消息
     */
    fun updateMessage(message: OSIMMessage) {
        val userId = this.userId
        // A blank userId returns before anyone is notified, while a null messageId only skips the
        // cache write and observers are still told.
        if (userId.isBlank()) {
            return
        }
        val messageId = message.messageId
        if (messageId != null) {
            val table = OSIMMessageTable(message)
            // The row key is the current userId followed by messageId: "u1" and "m9" give "u1m9".
            table.id = userId + messageId
            table.userId = userId
            messageDbLazy.value.cacheMessageTable(table)
        }
        observerManager.notifyUpdateMessage(message)
    }

    /**
     * 从队列取出下一条消息并分发（仅在 status == IDLE 时执行）
     */
    @Synchronized
    fun processNextTask() {
        // @Synchronized makes the IDLE check and the switch to BUSY a single step, so two callers
        // cannot both take a message.
        try {
            // Proceeds only when the state is IDLE. A taken message sets it to BUSY, so messages are
            // dispatched one at a time in the order they were queued; dispatchMessage resets the
            // state to IDLE and calls back here, so each dispatch pulls the next queued message.
            if (status != MessageStatus.IDLE) {
                return
            }

            // An empty queue returns with the state still IDLE, so the next caller can start a
            // dispatch.
            val poll = pendingQueue.poll() ?: return
            status = MessageStatus.BUSY

            val ioScope2 = GlobalScope
            // Each dispatch starts in a new coroutine, and dispatchMessage's call back into
            // processNextTask only launches another one, so draining a long queue does not nest
            // calls.
            ioScope2.launch(Dispatchers.IO) {
                try {
                    dispatchMessage(poll)
                } catch (t: Throwable) {
                    val log = "${this@IMMessageManager.javaClass.simpleName} -> processNextTask dispatchMessage error task = ${poll}"
                    AppLog.errorWithThrowable("tag_im" + "_message_m", log, t)
                }
            }
        } catch (t: Throwable) {
            val log = "${javaClass.simpleName} -> processNextTask error userId = $userId"
            AppLog.errorWithThrowable("tag_im" + "_message_m", log, t)
        }
    }

    /**
     * With a blank userId the message's status is left untouched; with no connection config or
     * topic it is marked failed (2) through IMClient instead.
     */
    suspend fun sendMessage(message: OSIMMessage) {
        // userId 为空时不发送
        if (TextUtils.isEmpty(userId)) {
            ImLog.logError("_message_m", "sendMessage failed userId = $userId")
            return
        }
        val connectionConfig = ImClientState.instance.connectionConfig
        val generalTopic = connectionConfig?.generalTopic
        if (connectionConfig == null || generalTopic == null) {
            IMClient.updateMessageStatus(message, 2)
            return
        }
        // Status 0 marks the message as in flight; getMessageList later reports such rows as
        // failed once they are older than sendTimeout.
        updateMessageStatus(message, 0)

        val requestType = 2

        // The request is encoded twice: the message request becomes a JSON string, which is then
        // carried as the content of an OSIMRequest of type 2 and encoded again.
        var content = GsonUtils.toJson2(OSIMSendMessageRequest(message))
        content = GsonUtils.toJson2(OSIMRequest(requestType, content))
        val currentConfig = ImClientState.instance.connectionConfig
        // The gzip choice reads the connection config again at this point; if compress returns
        // null the JSON is published uncompressed, otherwise the compressed bytes are turned into
        // a String as UTF-8.
        if (currentConfig != null && currentConfig.isCompressForGzip) {
            GzipUtils.compress(content)?.let { content = String(it, Charsets.UTF_8) }
        }

        // 发布消息
        ConnectionManager.dispatch(generalTopic, content)

        // 记录一次业务操作
        FendaNixManager.monitorSendMessageAction(message)
    }

    /**
     * 更新消息发送状态，刷新对应会话的最后一条消息展示
     */
    suspend fun updateMessageStatus(message: OSIMMessage, status: Int) {
        // The status parameter is the message's send status and shadows the class's dispatch-state
        // field of the same name.
        val userId = this.userId
        if (userId.isBlank()) {
            return
        }
        val ioScope2 = GlobalScope
        // The work is launched on IO and not awaited, so this suspend function returns before the
        // DB, the session cache or any observer is updated.
        ioScope2.launch(Dispatchers.IO) {
            var msg = message
            val localId = msg.localId
            if (localId != null) {
                // 发送失败时通知发送结果
                if (status == 2) {
                    // Only failure (2) produces a send response, with responseCode -1 and
                    // messageId set to the localId; other statuses only reach FendaNixManager.
                    val sessionId = msg.sessionId
                    val createTime = msg.createTime
                    msg.status = status
                    observerManager.notifySendMessageResponse(
                        OSIMSendMessageResponse(
                            localId = localId,
                            messageId = localId,
                            sessionId = sessionId,
                            createTime = createTime,
                            responseCode = -1,
                            message = msg,
                        )
                    )
                }
                FendaNixManager.updateMessageStatus(status, msg)
            }

            val sessionManager = IMClient.sessionManager
            val sessionUserId = sessionManager.userId
            // Without a session-manager user nothing is written, and an empty change map is still
            // sent, so this path too ends in one onSessionChangesUpdated call.
            if (sessionUserId.isNullOrBlank()) {
                sessionManager.onSessionChangesUpdated(emptyMap())
                return@launch
            }
            val session = msg.sessionId
            if (ImLog.enabled) {
                ImLog.logDebug("_session_m",
                    "updateMessageStatus sessionId = $session localId = $localId content = ${msg.content} status = $status")
            }

            val updates = mutableMapOf<SessionCategory, Boolean>()
            // With no localId nothing is looked up and the change map stays empty.
            if (localId != null) {
                // ObriNex messages live in their own table and are saved by insert, other messages
                // through the session manager's messageStore; a missing row leaves table null and
                // nothing is saved.
                val table: Any? = if (msg.isObriNex()) {
                    DbProvider.getDb().obriNexDao().findByLocalId(localId)?.also {
                        it.status = status
                        DbProvider.getDb().obriNexDao().insert(it)
                    }
                } else {
                    DbProvider.getDb().messageDao().findByLocalId(localId)?.also {
                        it.status = status
                        (sessionManager.messageStore).cacheMessageTable(it)
                    }
                }

                if (session != null) {
                    val sessionMap = sessionManager.getSession(session)
                        ?: OSIMSession(session)

                    // The preview is replaced only when the changed message is the session's last
                    // one, rebuilt from the stored row, so lastMessage becomes null if no row was
                    // found; a session unknown to getSession is handled as a new OSIMSession with
                    // just this ID.
                    if (sessionMap.lastMessage?.localId == localId) {
                        sessionMap.lastMessage = if (table is OSIMMessageTable) {
                            OSIMMessage(table)
                        } else {
                            (table as? OSIMObriNexEntity)?.let { OSIMMessage(it) }
                        }

                        // Each SessionCategory whose cache holds this session is updated and
                        // flagged true, so the final map lists only the categories that changed.
                        for (category in SessionCategory.entries) {
                            val containSession = sessionManager.sessionCache.containsSession(
                                category,
                                session,
                            )
                            if (containSession) {
                                if (ImLog.enabled) {
                                    ImLog.logDebug("_session_m",
                                        "updateMessageStatus check sessionId = $session ${CommonUtils.getUserInfo(sessionMap)?.nickname} in $category")
                                }
                                sessionManager.sessionCache.updateSession(sessionMap)
                                updates[category] = true
                            }
                        }
                    }

                    // The stored session row is read and saved under that session's write lock,
                    // and its lastTime moves only when its lastMessageId equals this localId,
                    // taken from createTime for a message row or sendTime for an ObriNex row.
                    sessionManager.getSessionLock(session).writeLock().withLock {
                        val table2 = sessionManager.getSessionStore().querySession(session, sessionUserId)
                        if (table2 != null) {
                            if (table2.lastMessageId == localId) {
                                if (table is OSIMMessageTable) {
                                    table2.lastTime = table.createTime
                                    sessionManager.getSessionStore()
                                        .saveSession(table2, "updateMessageStatus1")
                                }
                                val entity = table as? OSIMObriNexEntity
                                if (entity != null) {
                                    table2.lastTime = entity.sendTime
                                    sessionManager.getSessionStore()
                                        .saveSession(table2, "updateMessageStatus2")
                                }
                            }
                        }
                    }
                }

            }
            sessionManager.onSessionChangesUpdated(updates)
        }
    }
}
