/*
 * Acts as the single IM entry point: it keeps the connection config, the signed-in user id and the
 * connection state, and routes app calls to the session and message managers, mostly on the IO
 * dispatcher. connect stores the user id, starts connectInternal and registers for app lifecycle
 * events. disconnect reverses that: it cancels the timers, disconnects the transport and clears
 * pending sends, queued acknowledgements and the session manager's data. Incoming transport
 * traffic lands in messageArrived, which unzips the payload when the config asks for gzip, parses
 * it as a response and hands types 3, 4, 7 and 9 to their handlers; messages without a topic carry
 * connection state changes instead. Many reads and writes return early or empty when no non-blank
 * user id is set, so connect or setUserId must run before them.
 */
package os.android.im

import android.os.CountDownTimer
import android.text.TextUtils
import app.chat.api.ChatApiHolder
import applifecycle.AppLifecycleTracker
import app.log.AppLog
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import app.util3.GsonUtils
import app.util3.TimeUtils
import app.db.DbProvider
import app.threads.ThreadPools
import im.observer.ImLog
import im.observer.ObserverAdapter
import im.observer.LockRegistry
import app.apiexception.ApiExceptionInterceptor
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import os.android.connection.ConnectionListener
import os.android.connection.ConnectionManager
import os.android.connection.OSConnectionService
import os.android.connection.bean.OSConnectionMessage
import os.android.im.bean.OSIMMention
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMPingRequest
import os.android.im.bean.OSIMRequest
import os.android.im.bean.OSIMResponse
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.bean.OSIMSession
import os.android.im.db.table.OSIMObriNexEntity
import os.android.im.db.table.OSIMSessionTable
import os.android.im.error.IMException
import os.android.im.request.data.ConnectionConfig
import os.social.android.request.error.ApiException
import os.android.im.v1.ImClientState
import os.android.im.v1.ReceivedMessageAckHandler
import os.android.im.v1.IMMessageManager
import os.android.im.v1.ObserverManager
import os.android.im.v1.SessionCategory
import app.compress.GzipUtils

/**
 * Registers as connection listener, connection manager callback and lifecycle listener, so
 * transport events and foreground changes come back here as the overrides below.
 */
object IMClient : ConnectionListener.Adapter(), ConnectionManager.Callback, AppLifecycleTracker.Listener {

    /**
     * Setting a config saves it as JSON under the "config" key, hands it to the shared connection
     * state and tells every active listener. Setting null clears the hub's config and notifies the
     * listeners before the stored key is removed.
     */
    @Volatile
    var config: ConnectionConfig? = null
        set(value) {
            field = value
            if (value != null) {
                configStore.encode("config", GsonUtils.toJson2(value))
                ImLog.logInfo("_client", "update connection config from set  = $config")
                connectionHub.connectionConfig = value
                connectionHub.activeListeners.forEach { it.onConfigChanged() }
                return
            }
            connectionHub.connectionConfig = null
            connectionHub.activeListeners.forEach { it.onConfigChanged() }
            configStore.remove("config")
        }

    /**
     * Holds 0, 1 or 2 as set in this file: 0 after connection loss, disconnect or a false state
     * message, 1 when connectInternal starts from 0, and 2 when a topic-less message reads true.
     * Observers hear moves to 0 and 2, while the moves to 1 and to 0 on disconnect go to the
     * message manager.
     */
    @Volatile
    var connectionState: Int = 0

    /**
     * Cancelled and restarted on every arrived message and on connection loss; while it is null
     * those safe calls do nothing.
     */
    @Volatile
    var retryTimer: CountDownTimer? = null

    @Volatile
    var timeoutTimer: CountDownTimer? = null

    @Volatile
    var cachedUserId: String? = null

    /**
     * Written only through setUserId, from connect with the new id or from disconnect with null;
     * calls below treat null or blank as signed out.
     */
    @Volatile
    var currentUserId: String? = null
        private set

    @Volatile
    var reconnectCount = 0

    /** The API origin the app's setup names for IM calls (they go through ClientFactory, which has the same base URL). */
    @Volatile
    var apiOrigin: String = ""

    /**
     * Id of the session being viewed; handleObriNexList moves that session's read time up to each
     * incoming message so it does not count as unread.
     */
    @Volatile
    var currentSessionId: String? = null

    /**
     * Key-value store named "im.mmkv"; here it holds the config JSON under "config".
     */
    val configStore: MMKV = MMKV.mmkvWithID("im.mmkv")
    /**
     * Keeps connectInternal to one attempt at a time. It is reset to false only after a failed or
     * timed-out attempt, just before the retry delay.
     */
    val connecting = AtomicBoolean(false)

    /** The stores of messages made here (insertMessage) still running, by local id. */
    private val storing = java.util.concurrent.ConcurrentHashMap<String, kotlinx.coroutines.Job>()

    @Volatile
    var reconnectPending = true

    /** Runs received messages and family history answers one at a time, in the order they were handed over. */
    private val syncAnswers = Dispatchers.IO.limitedParallelism(1)

    /**
     * Shared connection state that the config setter, connect and disconnect write to.
     */
    val connectionHub: ImClientState = ImClientState.instance
    /**
     * Both managers get this same observer manager, so their notifications reach the observers
     * registered through addObserver.
     */
    val observerManager = ObserverManager()
    val sessionManager = IMSessionManager(observerManager)
    val messageManager = IMMessageManager(observerManager)

    /**
     * Runs on first access to the object. Assigning through the setter re-saves the same JSON and
     * pushes the restored config to the hub and its listeners before connect can run.
     */
    init {
        // Restore the last saved connection config
        val savedConfig = configStore.decodeString("config", null)
        if (savedConfig != null) {
            config = GsonUtils.fromJson(savedConfig, ConnectionConfig::class.java)
        }
    }

    /**
     * Storing is fire-and-forget on IO and happens only while a non-blank user is set. The job is
     * kept by local id so sendMessage can wait for the row; a message without localId is stored
     * but not tracked.
     */
    @JvmStatic
    fun insertMessage(message: OSIMMessage) {
        val userId = currentUserId
        if (userId != null && !userId.isBlank()) {
            val job = GlobalScope.launch(Dispatchers.IO) {
                applyUpdates(sessionManager.insertMessage(message))
            }
            // remove(id, job) drops the entry only while it still maps to this job, so a newer
            // store under the same local id is kept. If the job has already finished,
            // invokeOnCompletion runs the handler at once and the entry still goes away.
            message.localId?.let { id -> storing[id] = job; job.invokeOnCompletion { storing.remove(id, job) } }
        }
    }

    /**
     * Suspends until the insert and the category flags it returns are applied; without a user it
     * returns without storing.
     */
    @JvmStatic
    suspend fun insertSession(session: OSIMSession) {
        val userId = currentUserId ?: return
        if (userId.isBlank()) {
            return
        }
        GlobalScope.async(Dispatchers.IO) {
            applyUpdates(sessionManager.insertSession(session))
        }.await()
    }

    /**
     * Returns the next page of sessions for the category, after applying the categories the load
     * marked as changed.
     */
    @JvmStatic
    suspend fun loadMoreSessionList(size: Int, category: SessionCategory): List<OSIMSession> {
        val userId = currentUserId ?: return emptyList()
        if (userId.isBlank()) {
            return emptyList()
        }
        return GlobalScope.async(Dispatchers.IO) {
            val result = sessionManager.loadMoreSessionList(size, category)
            applyUpdates(result.changes)
            result.sessionList
        }.await()
    }

    @JvmStatic
    fun markAllRead() {
        GlobalScope.launch(Dispatchers.IO) {
            sessionManager.markAllRead()
        }
    }

    @JvmStatic
    fun markRead(sessionId: String) {
        val userId = currentUserId
        if (userId != null && !userId.isBlank()) {
            GlobalScope.launch(Dispatchers.IO) {
                sessionManager.markRead(sessionId)
            }
        }
    }

    /**
     * Takes the per-category flags returned by the session manager; the insert, load, create,
     * topping and info calls funnel their results through here.
     */
    @JvmStatic
    fun applyUpdates(updateMap: Map<SessionCategory, Boolean>) {
        sessionManager.onSessionChangesUpdated(updateMap)
    }

    /**
     * Sends a ping on the config's general topic with the user id and a foreground flag; it does
     * nothing without a user or a topic. onConnected and onAppForeground call it.
     */
    @JvmStatic
    fun sendHeartbeat() {
        val userId = currentUserId
        if (userId == null || userId.isBlank()) {
            return
        }
        val topic = config?.generalTopic ?: return
        // The app is in the foreground while any activity is counted
        val isForeground = AppLifecycleTracker.startedCount + AppLifecycleTracker.resumedCount != 0
        // With startedCount 0 and resumedCount 1 the sum is 1, so the ping reports foreground;
        // only both at 0 reports background.
        val req = GsonUtils.toJson2(OSIMPingRequest(userId, isForeground))
        // The ping is wrapped as request type 1 and carries the ping JSON as its body.
        var payload = GsonUtils.toJson2(OSIMRequest(1, req))
        // With gzip on, the compressed result replaces the JSON only when compression returns
        // non-null; otherwise the plain JSON is sent.
        if (config?.isCompressForGzip == true) {
            val bytes = GzipUtils.compress(payload)
            if (bytes != null) {
                payload = String(bytes, Charsets.UTF_8)
            }
        }
        ConnectionManager.dispatch(topic, payload)
    }

    /**
     * Looks up the wrapper made in addObserver; an observer that was never added is ignored.
     */
    @JvmStatic
    fun removeObserver(observer: IMObserver) {
        val wrapper = observerManager.clientObservers[observer]
        if (wrapper != null) {
            observerManager.observers.remove(wrapper)
            observerManager.clientObservers.remove(observer)
        }
    }

    /**
     * Returns at once. If the message has no localId or its store already finished, the send on IO
     * starts without waiting.
     */
    @JvmStatic
    fun sendMessage(message: OSIMMessage) {
        GlobalScope.launch(Dispatchers.IO) {
            // The server's answer updates the stored row found by local id: the row must be stored first.
            message.localId?.let { storing[it]?.join() }
            messageManager.sendMessage(message)
        }
    }

    /**
     * Updates the in-memory map and its JSON first. For messages with a server id it then writes
     * the JSON to the family or normal table and patches any cached session whose last message is
     * this one. Values are kept as their toString. Removing the last key sets both map and JSON to
     * null, e.g. {a=1} minus a gives null rather than {}.
     */
    @JvmStatic
    fun setMessageExtra(message: OSIMMessage, key: String, value: Any?) {
        try {
            if (value == null) {
                message.extraMap = message.extraMap?.minus(key)
                if (!message.extraMap.isNullOrEmpty()) {
                    message.extra = GsonUtils.toJson2(message.extraMap!!)
                } else {
                    message.extraMap = null
                    message.extra = null
                }
            } else {
                // A null map starts from empty, so adding ("k", 5) gives {k=5} and extra becomes
                // that map's JSON.
                message.extraMap = (message.extraMap ?: emptyMap()) + Pair(key, value.toString())
                message.extra = GsonUtils.toJson2(message.extraMap!!)
            }
            if (message.messageId != null) {
                try {
                    GlobalScope.launch(Dispatchers.IO) {
                        val messageId = message.messageId
                        val changedSessionId: String? = if (messageId == null) {
                            null
                        } else {
                            val extra = message.extra
                            // Family messages live in their own table, so the row is updated where
                            // isObriNex says it is stored.
                            if (message.isObriNex()) {
                                DbProvider.getDb().obriNexDao().updateExtra(messageId, extra)
                            } else {
                                DbProvider.getDb().messageDao().updateExtra(messageId, extra)
                            }
                            var realSessionId: String? = null
                            // Each category is searched. If several hold a matching session, all
                            // are patched and the id from the last match is the one notified.
                            SessionCategory.entries.forEach { category ->
                                val session = sessionManager.sessionCache.getSessions(category, false)
                                    .firstOrNull { it.lastMessage?.messageId == messageId }
                                if (session != null) {
                                    session.lastMessage?.extra = extra
                                    realSessionId = session.sessionId
                                    sessionManager.sessionCache.updateSession(session)
                                }
                            }
                            realSessionId
                        }
                        if (changedSessionId != null) {
                            sessionManager.notifySessionChanged(changedSessionId)
                        }
                    }
                } catch (e: Throwable) {
                    AppLog.warn("tag_im" + "_client", "Set message extra failure: " + e.stackTraceToString())
                }
            }
        } catch (e: Throwable) {
            AppLog.warn("tag_im" + "_client", "Set message extra failure: " + e.stackTraceToString())
        }
    }

    /**
     * Sends {"to": userId, "remark": {"value": remark}}, with a null remark sent as an empty
     * value. On failure it reports the ApiException, then throws IMException with the server
     * message, which reaches the caller through await.
     */
    @JvmStatic
    suspend fun setRemark(userId: String, remark: String?) {
        GlobalScope.async(Dispatchers.IO) {
            val params = JsonObject()
            params.addProperty("to", userId)
            val remarkParams = JsonObject()
            remarkParams.addProperty("value", remark ?: "")
            params.add("remark", remarkParams)
            val response = ChatApiHolder.getApi().setSessionOption(params)
            if (!response.isSuccess()) {
                ApiExceptionInterceptor.notify(ApiException(response.code, response.msg))
                throw IMException(response.msg)
            }
        }.await()
    }

    @JvmStatic
    suspend fun setSessionTopping(sessionId: String?, isTop: Boolean) {
        GlobalScope.async(Dispatchers.IO) {
            applyUpdates(sessionManager.updateSessionTopping(sessionId, isTop))
        }.await()
    }

    /**
     * Clears the session cache when the id is null, empty or differs from the manager's, e.g. "u1"
     * then "u2" clears, "u1" then "u1" keeps and null clears. This drops one user's cached
     * sessions before another's load.
     */
    @JvmStatic
    fun setUserId(userId: String?) {
        currentUserId = userId
        val newUserId = userId ?: ""
        ImLog.logInfo("_session_m", "session manager userId = $newUserId")
        if (TextUtils.isEmpty(newUserId) || sessionManager.userId != newUserId) {
            ImLog.logInfo(
                "_session_m",
                "session manager userId changed older = ${sessionManager.userId}, newer = $newUserId"
            )
            sessionManager.sessionCache.clearAll()
        }
        sessionManager.userId = newUserId
        messageManager.userId = userId ?: ""
    }

    /**
     * The status is set on the passed object inside the IO job, so the caller's object changes
     * after this call returns, not before.
     */
    @JvmStatic
    fun updateMessageStatus(message: OSIMMessage, status: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            message.status = status
            messageManager.updateMessageStatus(message, status)
        }
    }

    /**
     * Launches the update and returns without waiting for it to finish.
     */
    @JvmStatic
    suspend fun updateSession(session: OSIMSession) {
        val userId = currentUserId ?: return
        if (userId.isBlank()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            sessionManager.updateSession(session)
        }
    }

    /**
     * Splits family messages by type. Those not of type 1 go through the online group filter and
     * are stored via handleObriNexList; type 1 ones are only passed to observers as command
     * messages. Non-family messages in the list are ignored here.
     */
    @JvmStatic
    suspend fun handleObriNexResponse(messages: List<OSIMMessage>) {
        val familyMessages = messages.filter { it.isObriNex() && it.type != 1 }
            .takeIf { it.isNotEmpty() }
        if (familyMessages != null) {
            val filtered = ObriNexManager.filterOnlineGroupMessage(familyMessages)
            if (filtered.isNotEmpty()) {
                handleObriNexList(filtered)
            }
        }
        messages.filter { it.isObriNex() && it.type == 1 }
            .takeIf { it.isNotEmpty() }
            ?.forEach { observerManager.notifyCommandMessageReceived(it) }
    }

    /**
     * Rebinds a locally stored family message to the server's reply. The row is deleted and
     * reinserted because its id is rebuilt as userId + its new messageId, e.g. "u1" + "m9" gives
     * "u1m9". On success (responseCode 0) the message takes the server id and status 1. Otherwise
     * it keeps its localId as messageId and gets status 2.
     */
    @JvmStatic
    suspend fun handleFamilySendMessageResponse(response: OSIMSendMessageResponse) {
        val userId = currentUserId ?: return
        if (userId.isBlank()) {
            return
        }
        // If no row matches the local id, observers still get the response, but the row rebinding
        // and the message-sent notice are skipped.
        val obriNex = DbProvider.getDb().obriNexDao().findByLocalId(response.localId)
        if (obriNex != null) {
            DbProvider.getDb().obriNexDao().delete(obriNex)
            obriNex.messageId = if (response.responseCode == 0) response.messageId else obriNex.localId
            obriNex.id = userId + obriNex.messageId
            obriNex.sessionId = response.sessionId
            obriNex.status = if (response.responseCode == 0) 1 else 2
            DbProvider.getDb().obriNexDao().insert(obriNex)
            response.message = OSIMMessage(obriNex)
        }
        // Before observers see the response, it carries the final id: the server's on success, the
        // local id otherwise.
        obriNex?.messageId?.let { response.messageId = it }
        observerManager.notifySendMessageResponse(response)
        val message: OSIMMessage? =
            if (obriNex != null) {
                OSIMMessage(obriNex).also { observerManager.notifyMessageSent(it) }
            } else null
        // Without a session id the method stops after the send notifications.
        val sessionId = response.sessionId ?: return
        // Checking and adding under the manager's monitor keeps two responses for a new session
        // from both adding it.
        var needUnreadUpdate = synchronized(sessionManager) {
            if (!sessionManager.sessionCache.containsSession(SessionCategory.ALL, sessionId)) {
                sessionManager.addSession(sessionId)
                true
            } else {
                false
            }
        }
        val session = sessionManager.getSession(sessionId)
        // The last message is replaced only if it already points at this message, by server id or
        // by local id, so a newer last message is not overwritten.
        if (session != null && (session.lastMessage?.messageId == message?.messageId || session.lastMessage?.messageId == message?.localId)) {
            session.lastMessage = message
            sessionManager.updateSession(session)
            needUnreadUpdate = true
        }
        val category = SessionCategory.ALL
        // A true result from sortSessions also forces the list notification at the end.
        needUnreadUpdate = sessionManager.sessionCache.sortSessions(category) || needUnreadUpdate
        // The per-session write lock covers the read, change and write-back of the session row.
        sessionManager.getSessionLock(sessionId).writeLock().lock()
        var sessionTable = DbProvider.getDb().sessionDao().findSession(sessionId, userId)
        if (sessionTable == null) {
            // A missing row is built with id userId + sessionId, e.g. "u1" + "s7" gives "u1s7"; it
            // is saved only if the check below matches.
            sessionTable = OSIMSessionTable(id = userId + sessionId, sessionId = sessionId, userId = userId)
        }
        // Both ids are compared because the row may still name the message by the local id it had
        // before the server answered.
        if (sessionTable.lastMessageId == obriNex?.messageId || sessionTable.lastMessageId == obriNex?.localId) {
            if (obriNex != null) {
                sessionTable.lastTime = obriNex.createTime
            }
            sessionTable.lastMessageId = obriNex?.messageId
            DbProvider.getDb().sessionDao().insert(sessionTable)
            needUnreadUpdate = true
        }
        sessionManager.getSessionLock(sessionId).writeLock().unlock()
        if (needUnreadUpdate) {
            observerManager.notifySessionListChanged(category, sessionManager.getAllSessions())
        }
    }

    /**
     * Reuses the wrapper already made for this observer, so removeObserver can find it by the
     * observer.
     */
    @JvmStatic
    fun addObserver(observer: IMObserver) {
        val wrapper = observerManager.clientObservers.getOrPut(observer) { ObserverAdapter(observer) }
        observerManager.observers.add(wrapper)
    }

    /**
     * Clears and then notifies inside one IO job, so observers hear of the change only after the
     * clear.
     */
    @JvmStatic
    fun clearSessionMessage(sessionId: String) {
        val userId = currentUserId
        if (userId != null && !userId.isBlank()) {
            GlobalScope.launch(Dispatchers.IO) {
                sessionManager.clearSessionMessage(sessionId)
                sessionManager.notifySessionChanged(sessionId)
            }
        }
    }

    /**
     * Moves state 0 to 1 and cancels both timers before the attempt. The connect call runs under a
     * 10000 ms timeout. A thrown error or a timeout releases the flag, waits another 10000 ms and
     * calls this method again. Retries stop once an attempt gets through or the user id is
     * cleared.
     */
    @JvmStatic
    fun connectInternal() {
        val userId = currentUserId
        if (userId != null && !userId.isBlank() && connecting.compareAndSet(false, true)) {
            if (connectionState == 0) {
                if (connectionState != 1) {
                    messageManager.onStateChanged(1)
                }
                connectionState = 1
            }
            retryTimer?.cancel()
            timeoutTimer?.cancel()
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    withTimeout(10000L) {
                        ConnectionManager.connect(userId)
                    }
                } catch (e: Throwable) {
                    AppLog.warn(
                        "tag_im" + "_client",
                        "Do connect failure:\n" + e.stackTraceToString() + ", will try to reconnect after 10.0 seconds"
                    )
                    connecting.set(false)
                    delay(10000L)
                    connectInternal()
                }
            }
        }
    }

    /**
     * Uses a fresh UUID for both of the first two fields, the current time twice, content type 103
     * and the audio as JSON. Storing starts via insertMessage before the message is returned, so a
     * following sendMessage waits for that store.
     */
    @JvmStatic
    fun createAudioMessage(
        audio: OSIMMessage.Audio?,
        sessionId: String?,
        toUserId: String?,
        nickname: String?,
        sessionType: Int?,
        familyId: Long?
    ): OSIMMessage {
        val localId = UUID.randomUUID().toString()
        val now = TimeUtils.currentTime()
        val content = GsonUtils.toJson2(audio)
        val message = OSIMMessage(
            localId, localId, familyId, sessionId, toUserId, currentUserId, nickname, now, now, 0, 0,
            sessionType, 103, content
        )
        insertMessage(message)
        return message
    }

    /**
     * Same as the audio builder, but the content is the image as JSON with content type 102.
     */
    @JvmStatic
    fun createImageMessage(
        image: OSIMMessage.Image?,
        sessionId: String?,
        toUserId: String?,
        nickname: String?,
        sessionType: Int?,
        familyId: Long?
    ): OSIMMessage {
        val localId = UUID.randomUUID().toString()
        val now = TimeUtils.currentTime()
        val content = GsonUtils.toJson2(image)
        val message = OSIMMessage(
            localId, localId, familyId, sessionId, toUserId, currentUserId, nickname, now, now, 0, 0,
            sessionType, 102, content
        )
        insertMessage(message)
        return message
    }

    /**
     * Returns the session half of the manager's pair and applies the category flags in its second
     * half; it does not check the user id.
     */
    @JvmStatic
    suspend fun createSession(sessionId: String): OSIMSession? = GlobalScope.async(Dispatchers.IO) {
        val result = sessionManager.createSession(sessionId)
        applyUpdates(result.second)
        result.first
    }.await()

    /**
     * Same build as the other factories, with the text wrapped in a Text object as JSON, content
     * type 101 and the mention list attached.
     */
    @JvmStatic
    fun createTextMessage(
        text: String?,
        sessionId: String?,
        toUserId: String?,
        nickname: String?,
        sessionType: Int?,
        familyId: Long?,
        atUserIds: List<OSIMMention>?
    ): OSIMMessage {
        val localId = UUID.randomUUID().toString()
        val now = TimeUtils.currentTime()
        val content = GsonUtils.toJson2(OSIMMessage.Text(text))
        val message = OSIMMessage(
            localId, localId, familyId, sessionId, toUserId, currentUserId, nickname, now, now, 0, 0,
            sessionType, 101, content, atList = atUserIds
        )
        insertMessage(message)
        return message
    }

    /**
     * Runs in the caller's coroutine context, unlike the IO wrappers around it.
     */
    @JvmStatic
    suspend fun deleteSession(sessionId: String) {
        sessionManager.deleteSession(sessionId)
    }

    /**
     * After the family exit, deleteAll is called on the family message table rather than a delete
     * scoped to this session.
     */
    @JvmStatic
    suspend fun exitFamily(sessionId: String) {
        withContext(Dispatchers.IO) {
            ObriNexManager.exitFamily(sessionId)
            DbProvider.getDb().obriNexDao().deleteAll()
        }
    }

    @JvmStatic
    suspend fun getAllUnread(): Long {
        val userId = currentUserId ?: return 0L
        if (userId.isBlank()) {
            return 0L
        }
        return GlobalScope.async(Dispatchers.IO) {
            sessionManager.getAllUnread()
        }.await()
    }

    /**
     * Always reads from offset 0, so it returns the first size rows in the DAO's order rather than
     * a later page.
     */
    @JvmStatic
    suspend fun getFamilyMessages(size: Int, sessionId: String?): List<OSIMMessage> {
        val userId = currentUserId ?: return emptyList()
        if (userId.isBlank()) {
            return emptyList()
        }
        return withContext(Dispatchers.IO) {
            DbProvider.getDb().obriNexDao().queryPage(userId, sessionId ?: "", 0, size).map {
                OSIMMessage(it)
            }
        }
    }

    /**
     * A failing count is reported as 0 rather than thrown.
     */
    @JvmStatic
    suspend fun getFamilySessionUnreadCount(sessionId: String, lastReadTime: Long): Long {
        val userId = currentUserId ?: return 0L
        if (userId.isBlank()) {
            return 0L
        }
        return withContext(Dispatchers.IO) {
            runCatching {
                DbProvider.getDb().obriNexDao().countUnread(lastReadTime, sessionId, userId)
            }.getOrDefault(0L)
        }
    }

    /**
     * Only the first row of the query is converted; an empty result gives null.
     */
    @JvmStatic
    suspend fun getLatestFamilyMessages(sessionId: String): OSIMMessage? {
        val userId = currentUserId
        if (userId == null || userId.isBlank()) {
            return null
        }
        return withContext(Dispatchers.IO) {
            DbProvider.getDb().obriNexDao().queryRecent(sessionId, userId).firstOrNull()?.let {
                OSIMMessage(it)
            }
        }
    }

    @JvmStatic
    suspend fun getLatestFilteredFamilyMessages(sessionId: String): OSIMMessage? {
        val userId = currentUserId
        if (userId == null || userId.isBlank()) {
            return null
        }
        return withContext(Dispatchers.IO) {
            DbProvider.getDb().obriNexDao().queryVisible(sessionId, userId).firstOrNull()?.let {
                OSIMMessage(it)
            }
        }
    }

    /**
     * Calls the package-level getLocalSession with the current user instead of going through
     * sessionManager.
     */
    @JvmStatic
    suspend fun getLocalSession(sessionId: String): OSIMSession? {
        val userId = currentUserId
        if (userId == null || userId.isBlank()) {
            return null
        }
        return withContext(Dispatchers.IO) {
            os.android.im.getLocalSession(sessionId, userId)
        }
    }

    @JvmStatic
    suspend fun getSession(sessionId: String): OSIMSession? {
        val userId = currentUserId
        if (userId == null || userId.isBlank()) {
            return null
        }
        return GlobalScope.async(Dispatchers.IO) {
            sessionManager.getSession(sessionId)
        }.await()
    }

    @JvmStatic
    suspend fun getSessionInfo(sessionId: String): OSIMSession? = GlobalScope.async(Dispatchers.IO) {
        val result = sessionManager.getSessionInfo(sessionId)
        applyUpdates(result.second)
        result.first
    }.await()

    /**
     * Defaults to the ALL category and, unlike the load and refresh calls, applies no category
     * flags.
     */
    suspend fun getSessionList(size: Int, category: SessionCategory = SessionCategory.ALL): List<OSIMSession> {
        val userId = currentUserId ?: return emptyList()
        if (userId.isBlank()) {
            return emptyList()
        }
        return GlobalScope.async(Dispatchers.IO) {
            sessionManager.getSessionList(size, category)
        }.await()
    }

    /**
     * Stores incoming family messages of type 0 and updates the cached sessions and their stored
     * rows. It then tells observers about every message in the list, including other types,
     * recounts unread for all family sessions and reports the total. A session list notification
     * follows only when a cached session's read time, last message or order changed.
     */
    suspend fun handleObriNexList(messages: List<OSIMMessage>) {
        val userId = currentUserId ?: return
        if (userId.isBlank()) {
            return
        }
        var changed = false
        val entities = ArrayList<OSIMObriNexEntity>()
        for (message in messages) {
            // Only type 0 messages are stored, but the other types are still announced below.
            if (message.type == 0) {
                val entity = OSIMObriNexEntity(message)
                // Row ids join user and message id, e.g. "u1" + "m9" gives "u1m9", so the same
                // message kept for two users gets two rows.
                entity.id = userId + entity.messageId
                entity.userId = userId
                val sessionId = entity.sessionId
                if (sessionId != null) {
                    val session = sessionManager.getAllSessions().firstOrNull { it.sessionId == sessionId }
                    // The session being viewed is read up to this message
                    if (session != null && currentSessionId == session.sessionId) {
                        session.lastReadTime = message.sendTime
                        changed = true
                    }
                    // System tip content types never become a session's last message, and only a
                    // message sent later than the current last one replaces it; a session with no
                    // last message counts as time 0.
                    if (entity.contentType !in OSIMMessage.CONTENT_TYPE_FAMILY_SYSTEM_TIPS && session != null) {
                        if ((session.lastMessage?.sendTime ?: 0L) < message.sendTime) {
                            session.lastMessage = message
                            session.lastTime = message.sendTime
                            changed = true
                        }
                    }
                    // The stored row is read and written back under the session's write lock from
                    // LockRegistry.
                    LockRegistry.getLock(sessionId).writeLock().lock()
                    val table = DbProvider.getDb().sessionDao().findSession(sessionId, userId)
                    if (table != null) {
                        // The row only moves forward in time: an older message leaves its fields
                        // unchanged, though the row is still written back.
                        if (table.lastTime < message.sendTime) {
                            table.lastTime = message.sendTime
                            if (currentSessionId == entity.sessionId) {
                                table.lastReadTime = message.sendTime
                            }
                            if (entity.contentType !in OSIMMessage.CONTENT_TYPE_FAMILY_SYSTEM_TIPS) {
                                table.lastMessageId = entity.messageId
                            }
                        }
                        DbProvider.getDb().sessionDao().insert(table)
                    }
                    LockRegistry.getLock(sessionId).writeLock().unlock()
                }
                entities.add(entity)
            }
        }
        // Sorting runs once after the loop, and a true result also triggers the list notification.
        changed = sessionManager.sessionCache.sortSessions(SessionCategory.ALL) || changed
        // All entities are written in one batch after the session rows, so observers below are
        // told about messages that are already stored.
        DbProvider.getDb().obriNexDao().insertAll(entities)
        for (message in messages) {
            observerManager.notifyMessageArrived(message)
        }
        sessionManager.getAllSessions().filter { it.isFamilySession }.forEach { session ->
            val sessionId = session.sessionId
            if (sessionId != null) {
                // Unread is recounted from the stored rows after each batch rather than
                // incremented, using each session's last read time, which the loop may have just
                // moved.
                session.unread = DbProvider.getDb().obriNexDao().countUnread(session.lastReadTime, sessionId, userId)
            }
        }
        observerManager.notifyUnreadChanged(getAllUnread())
        if (changed) {
            observerManager.notifySessionListChanged(SessionCategory.ALL, sessionManager.getAllSessions())
        }
    }

    /**
     * Runs in the caller's context, unlike the other list calls, which switch to IO.
     */
    suspend fun refreshSessionList(category: SessionCategory): List<OSIMSession> {
        val userId = currentUserId ?: return emptyList()
        if (userId.isBlank()) {
            return emptyList()
        }
        val result = sessionManager.refreshSessionList(category)
        applyUpdates(result.changes)
        return result.sessionList
    }

    /**
     * Each new connection starts with a heartbeat.
     */
    override fun onConnected() {
        sendHeartbeat()
    }

    override fun onSubscribed(topic: String?) {
    }

    override fun onUnsubscribed(topic: String?) {
    }

    /**
     * Restarts the retry timer and drops the state to 0, telling observers only if it was not
     * already 0.
     */
    override fun connectionLost(cause: String?) {
        retryTimer?.cancel()
        reconnectPending = true
        retryTimer?.start()
        if (connectionState != 0) {
            ImLog.logInfo("_client", "State changed: $connectionState -> 0")
            observerManager.notifyClientStateChanged(0)
        }
        connectionState = 0
    }

    /**
     * Reconnects when the connection manager allows it and sends a heartbeat either way; without a
     * user the heartbeat does nothing.
     */
    override fun onAppForeground() {
        if (ConnectionManager.canConnect()) {
            connectInternal()
        }
        sendHeartbeat()
    }

    /**
     * Tears down in order: lifecycle callbacks and timers, state to 0, the transport disconnect on
     * the connect pool, and the family logout while blocking the caller. It then drops pending
     * sends, the session manager's data and queued acknowledgements. The user id is cleared last,
     * so later calls return early.
     */
    fun disconnect() {
        AppLifecycleTracker.removeListener(this)
        retryTimer?.cancel()
        retryTimer = null
        timeoutTimer?.cancel()
        timeoutTimer = null
        if (connectionState != 0) {
            messageManager.onStateChanged(0)
        }
        connectionState = 0
        // Uses the service instance when it exists, otherwise the binder; with neither, nothing is
        // disconnected.
        ThreadPools.executeOnConnectPool({ OSConnectionService.instance?.disconnect2() ?: ConnectionManager.serviceBinder?.disconnect() }, 0L)
        runBlocking { ObriNexManager.logout() }
        val pendingMessages = messageManager.pendingQueue
        AppLog.warn("tag_im" + "_v2", "logout clear pendingMessages size = " + pendingMessages.size)
        pendingMessages.clear()
        sessionManager.logout()
        // Acknowledgement cleanup is wrapped so a failure there is logged and does not stop
        // setUserId(null) below.
        runCatching {
            ReceivedMessageAckHandler.timerJob?.cancel()
            ReceivedMessageAckHandler.scope.coroutineContext.cancelChildren()
            ReceivedMessageAckHandler.queue.clear()
        }.onFailure {
            AppLog.errorWithThrowable("tag_im" + "_v2_ack", "logout error", it)
        }.onSuccess {
            AppLog.warn("tag_im" + "_v2_ack", "logout succeed")
        }
        // A null id always clears the session cache in setUserId, so the cached sessions go with
        // the user.
        setUserId(null)
        connectionHub.visitorId = null
    }

    override fun onEvent(code: Int, message: String?, data: Any?) {
    }

    /**
     * The user must be set first, since connectInternal returns early without one; the lifecycle
     * listener is added after the first attempt starts.
     */
    fun connect(userId: String) {
        setUserId(userId)
        connectionHub.visitorId = userId
        ImLog.logInfo("_client", "connect userId = $userId")
        connectInternal()
        AppLifecycleTracker.addListener(this)
        try {
            AppLog.info("tag_im_quality", "FendaNixManager simple mode")
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_im_quality", "startMonitor error", e)
        }
    }

    /**
     * Any traffic for a signed-in user restarts the retry timer. Messages with a topic carry IM
     * responses and must name the current user; one for another user triggers a reconnect instead
     * of being handled.
     */
    override fun messageArrived(topic: String?, message: OSConnectionMessage?) {
        val userId = currentUserId
        if (userId == null || userId.isBlank()) {
            return
        }
        retryTimer?.cancel()
        reconnectPending = true
        retryTimer?.start()
        if (topic != null && message != null) {
            if (message.userId != userId) {
                AppLog.warn("tag_im" + "_client", "Reconnect by user changed")
                connectInternal()
                return
            }
            // When gzip is on and unzipping fails, the payload is parsed as it came.
            if (config?.isCompressForGzip == true) {
                val jsonStr = GzipUtils.ungzip(message.payload)
                if (jsonStr != null) {
                    message.payload = jsonStr.toByteArray(Charsets.UTF_8)
                }
            }
            val jsonStr = String(message.payload, Charsets.UTF_8)
            if (ImLog.enabled) {
                ImLog.logDebug("_v2", "[${Thread.currentThread().name}] Receive message: $jsonStr")
            }
            val response = GsonUtils.fromJson(jsonStr, OSIMResponse::class.java)
            if (response != null) {
                // The response records which user it was received for before any handler sees it.
                response.localLoginUserId = userId
                val loginUserId = currentUserId
                if (loginUserId != null && !loginUserId.isBlank()) {
                    // Only response types 3, 4, 7 and 9 are handled, each on IO without waiting;
                    // received messages (4) and family history answers (9) one after another in the
                    // order they came, so messages are queued and reach observers in order. Any
                    // other type is dropped.
                    val type = response.type
                    if (type == 3) {
                        // Send results (3) and family group responses (7) run on plain IO, so they
                        // may overlap each other and the serial lane.
                        GlobalScope.launch(Dispatchers.IO) {
                            handleSendMessageResponse(response, loginUserId)
                        }
                        return
                    }
                    if (type == 4) {
                        GlobalScope.launch(syncAnswers) {
                            handleReceiveMessageResponse(response)
                        }
                        return
                    }
                    if (type == 7) {
                        GlobalScope.launch(Dispatchers.IO) {
                            handleFamilyGroupResponse(response)
                        }
                        return
                    }
                    if (type == 9) {
                        GlobalScope.launch(syncAnswers) {
                            handleSyncGroupMessageResponse(response)
                        }
                        return
                    }
                }
            }
        } else if (message != null) {
            // A message without topic carries the connection state
            if (String(message.payload, Charsets.UTF_8).toBoolean()) {
                if (connectionState != 2) {
                    ImLog.logInfo("_client", "State changed: $connectionState -> 2")
                    observerManager.notifyClientStateChanged(2)
                }
                connectionState = 2
                return
            }
            if (connectionState != 0) {
                ImLog.logInfo("_client", "State changed: $connectionState -> 0")
                observerManager.notifyClientStateChanged(0)
            }
            connectionState = 0
        }
    }

    /**
     * Callbacks reach implementers through ObserverAdapter wrappers; the ones with empty bodies
     * are optional, the rest must be implemented.
     */
    interface IMObserver {
        fun onUnreadChanged(unread: Long)

        fun onMessageArrived(message: OSIMMessage)

        fun onMessageSent(message: OSIMMessage?)

        fun onSendMessageResponse(response: OSIMSendMessageResponse) {
        }

        fun onSessionListChanged(sessionCategory: SessionCategory, sessionList: List<OSIMSession>) {
        }

        /**
         * This object reports only 0 and 2 to observers through notifyClientStateChanged.
         */
        fun onClientStateChanged(state: Int)

        fun onMessageDelete(messageId: String) {
        }

        fun onUpdateMessage(message: OSIMMessage)

        fun onCommandMessageReceived(message: OSIMMessage) {
        }
    }
}
