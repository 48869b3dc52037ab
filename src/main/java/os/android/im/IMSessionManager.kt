package os.android.im

import android.os.Looper
import app.apiexception.ApiExceptionInterceptor
import app.chat.api.ChatApiHolder
import app.db.DbProvider
import app.util3.TimeUtils
import com.google.gson.JsonObject
import im.observer.LockRegistry
import im.observer.SessionChangeListener
import im.observer.SessionConstants
import im.observer.SessionRefreshResult
import im.observer.SessionStorage
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSession
import os.android.im.db.table.OSIMMessageTable
import os.android.im.db.table.OSIMObriNexEntity
import os.android.im.db.table.OSIMSessionTable
import os.android.im.error.IMException
import os.android.im.v1.HotSessionRepository
import os.android.im.v1.ImClientState
import os.android.im.v1.MessageRepository
import os.android.im.v1.ObserverManager
import os.android.im.v1.SessionCategory
import os.android.im.v1.SessionDetailRepositoryServer
import os.android.im.v1.SessionRepository
import os.social.android.chat.data.ChatSweetChangeMessageContent
import os.social.android.request.data.chat.ChatMessage
import os.social.android.request.error.ApiException
import os.social.android.utils.JsonUtils

/**
 * The user's sessions: the category lists in memory ([sessionCache]) and the Session rows, moved
 * forward by sent and arrived messages. Observers hear of changed lists and of the unread total.
 */
class IMSessionManager(private val observerManager: ObserverManager) : SessionChangeListener {
    @Volatile
    var userId: String = ""
    val sessionCache = SessionStorage()
    val messageStore by lazy { MessageRepository() }
    private val sessionRepository by lazy { SessionRepository() }
    private val serverStore = SessionDetailRepositoryServer()
    private val hotStore by lazy { HotSessionRepository() }
    val sessionFetcher = SessionFetcher()

    fun getSessionStore() = sessionRepository

    fun getSessionLock(sessionId: String) = LockRegistry.getLock(sessionId)

    fun getAllSessions() = sessionCache.getSessions(SessionCategory.ALL, false)

    private val uncounted get() = SessionConstants.specialCodes.toList()

    private fun countUnread(session: OSIMSession): Long {
        val sessionId = session.sessionId ?: return 0
        return if (session.isFamilySession) DbProvider.getDb().obriNexDao().countUnread(session.lastReadTime, sessionId, userId)
        else getSessionStore().sessionDao.countUnreadMessages(userId, sessionId, session.lastReadTime, uncounted)
    }

    /** The session of a row, with its last message read back and its unread counted. */
    private fun load(table: OSIMSessionTable): OSIMSession {
        val session = OSIMSession(table)
        val sessionId = table.sessionId ?: return session
        val last = if (table.isFamilySession()) DbProvider.getDb().obriNexDao().queryVisible(sessionId, userId).firstOrNull()?.let { OSIMMessage(it) }
        else table.lastMessageId?.let { DbProvider.getDb().messageDao().findByUserAndMessage(userId, it) }?.let { OSIMMessage(it) }
        if (last != null) session.lastMessage = last
        session.unread = countUnread(session)
        return session
    }

    private fun holding(sessionId: String) = SessionCategory.entries.filter { sessionCache.containsSession(it, sessionId) }.associateWith { true }

    /** Puts the session into each category it belongs to; reports the categories holding it. */
    private suspend fun cache(session: OSIMSession, from: String): Map<SessionCategory, Boolean> {
        val sessionId = session.sessionId ?: return emptyMap()
        sessionCache.updateSession(session)
        val config = ImClientState.instance.sessionCache
        for (category in SessionCategory.entries) {
            val belongs = when (category) {
                SessionCategory.ALL -> true
                SessionCategory.UNREAD -> session.unread > 0 && !session.isFamilySession
                SessionCategory.HOT_CHAT -> !session.isFamilySession &&
                    hotStore.isHotSession(sessionId, config.hotChatThreshold, config.hotChatTimeWindow, from)
            }
            if (belongs) sessionCache.addSession(category, session, from)
        }
        return holding(sessionId)
    }

    /** Moves the session of [message] forward to it; a new session gets its peer from the server. */
    private suspend fun touch(message: OSIMMessage, from: String): Map<SessionCategory, Boolean> {
        val sessionId = message.sessionId ?: return emptyMap()
        val uid = userId
        if (uid.isBlank()) return emptyMap()
        val time = message.createTime
        var table = getSessionLock(sessionId).writeLock().withLock {
            val row = getSessionStore().querySession(sessionId, uid) ?: OSIMSessionTable(
                id = uid + sessionId, sessionId = sessionId, userId = uid, type = message.sessionType,
                to = if (message.isObriNex()) message.groupId else if (message.from == uid) message.to else message.from
            )
            if (row.lastTime <= time) {
                row.lastTime = time
                row.lastMessageId = message.messageId
            }
            if (IMClient.currentSessionId == sessionId) row.lastReadTime = maxOf(row.lastReadTime, time)
            getSessionStore().saveSession(row, from)
            row
        }
        if (table.toInfo == null && !message.isObriNex()) {
            serverStore.getSession(sessionId)?.let { remote ->
                // The fetch joins the row as it stands now: a later text or a sweetness change (11401) handled meanwhile stays.
                table = getSessionLock(sessionId).writeLock().withLock {
                    (getSessionStore().querySession(sessionId, uid) ?: table).also {
                        it.toInfo = remote.toInfo
                        it.topping = remote.topping
                        it.intimacy = it.intimacy ?: remote.sweet?.toFloatOrNull()
                        getSessionStore().saveSession(it, from)
                    }
                }
            }
        }
        // The cached row is filled from the row as it stands and cached before the lock is let go: a sweetness change
        // (11401) came before it and is in the row, or comes after it and finds the cached row.
        val session = getSessionLock(sessionId).writeLock().withLock {
            table = getSessionStore().querySession(sessionId, uid) ?: table
            (sessionCache.findSession(sessionId) ?: load(table)).also { session ->
                if (table.lastMessageId == message.messageId) session.lastMessage = message
                session.lastTime = table.lastTime
                session.lastReadTime = table.lastReadTime
                session.toInfo = table.toInfo
                session.topping = table.topping
                session.unread = countUnread(session)
                sessionCache.addSession(SessionCategory.ALL, session, from)
            }
        }
        return cache(session, from)
    }

    /** A chat's new sweetness (11401, a command message) goes to its stored session, so its row shows it. */
    private fun sweeten(message: OSIMMessage) {
        val content = JsonUtils.fromJson<ChatSweetChangeMessageContent>(message.content, ChatSweetChangeMessageContent::class.java) ?: return
        val sessionId = content.sid ?: message.sessionId ?: return
        val sweet = content.sweet?.toFloatOrNull() ?: return
        getSessionLock(sessionId).writeLock().withLock {
            val row = getSessionStore().querySession(sessionId, userId) ?: return
            row.intimacy = sweet
            getSessionStore().saveSession(row, "sweetChange")
            sessionCache.findSession(sessionId)?.let {
                it.sweet = content.sweet
                sessionCache.updateSession(it)
            }
        }
        notifySessionChanged(sessionId)
    }

    override suspend fun handleMessage(message: OSIMMessage): Any? {
        if (message.type == 0 && !message.isObriNex()) {
            onSessionChangesUpdated(touch(message, "handleMessage"))
        } else if (message.contentType == ChatMessage.CONTENT_TYPE_SESSION_SWEET_CHANGE) {
            sweeten(message)
        }
        return false
    }

    /** Stores a message made on this device and moves its session forward. */
    suspend fun insertMessage(message: OSIMMessage): Map<SessionCategory, Boolean> {
        val id = userId + (message.messageId ?: return emptyMap())
        if (message.isObriNex()) {
            DbProvider.getDb().obriNexDao().insert(OSIMObriNexEntity(message).also { it.id = id; it.userId = userId })
        } else {
            messageStore.cacheMessageTable(OSIMMessageTable(message).also { it.id = id; it.userId = userId })
        }
        return touch(message, "insertMessage")
    }

    suspend fun handleMessageSent(sessionId: String, table: OSIMMessageTable?, message: OSIMMessage?): Map<SessionCategory, Boolean>? =
        message?.takeIf { table != null && it.sessionId == sessionId }?.let { touch(it, "handleMessageSent") }

    suspend fun insertSession(session: OSIMSession): Map<SessionCategory, Boolean> {
        updateSession(session)
        return cache(session, "insertSession")
    }

    fun updateSession(session: OSIMSession) {
        val sessionId = session.sessionId ?: return
        getSessionLock(sessionId).writeLock().withLock {
            getSessionStore().saveSession(OSIMSessionTable(session).also { it.id = userId + sessionId; it.userId = userId }, "updateSession")
        }
        sessionCache.updateSession(session)
    }

    /** Adds a session known only by its id to the ALL list; it is filled in when it is updated. */
    fun addSession(sessionId: String) {
        sessionCache.addSession(SessionCategory.ALL, OSIMSession(sessionId), "addSession")
    }

    suspend fun getSession(sessionId: String): OSIMSession? = withContext(Dispatchers.IO) {
        sessionCache.findSession(sessionId) ?: getSessionStore().querySession(sessionId, userId)?.let { load(it) }
    }

    /** The session with user [to]: started on the server (chat/v1/session_start), then read and stored as [getSessionInfo] does. */
    suspend fun createSession(to: String): Pair<OSIMSession?, Map<SessionCategory, Boolean>> {
        val started = ChatApiHolder.getApi().startSession(JsonObject().apply { addProperty("to", to) })
        if (!started.isSuccess()) {
            ApiExceptionInterceptor.notify(ApiException(started.code, started.msg))
            throw IMException(started.msg)
        }
        return getSessionInfo(started.data?.sessionInfo?.sessionId ?: return null to emptyMap())
    }

    /** The peer, pin and deep-chat state from the server, merged into the local session. */
    suspend fun getSessionInfo(sessionId: String): Pair<OSIMSession?, Map<SessionCategory, Boolean>> {
        val remote = serverStore.getSession(sessionId) ?: return null to emptyMap()
        val session = getSession(sessionId)?.apply {
            type = remote.type
            to = remote.to
            toInfo = remote.toInfo
            topping = remote.topping
            deepChat = remote.deepChat
            sweet = remote.sweet
        } ?: remote
        return session to insertSession(session)
    }

    private fun query(category: SessionCategory, limit: Int, offset: Int): List<OSIMSessionTable> {
        val dao = getSessionStore().sessionDao
        return when (category) {
            SessionCategory.ALL -> dao.querySessions(userId, limit, offset)
            SessionCategory.UNREAD -> dao.queryUnreadSessions(limit, offset, userId)?.filter { !it.isFamilySession() }
            SessionCategory.HOT_CHAT -> ImClientState.instance.sessionCache.let {
                dao.queryHotSessions(userId, TimeUtils.currentTime() - it.hotChatTimeWindow, it.hotChatThreshold, limit, offset, uncounted)
            }
        }.orEmpty()
    }

    /** The next page of stored sessions of the category, after those already listed. */
    suspend fun loadMoreSessionList(size: Int, category: SessionCategory): SessionRefreshResult = withContext(Dispatchers.IO) {
        if (userId.isBlank()) return@withContext SessionRefreshResult.EMPTY
        val rows = query(category, size, sessionCache.getSessions(category, true).size)
        for (row in rows) {
            val session = row.sessionId?.let { sessionCache.findSession(it) } ?: load(row)
            sessionCache.addSession(category, session, "loadMoreSessionList")
        }
        SessionRefreshResult(sessionCache.getSessions(category, false), if (rows.isEmpty()) emptyMap() else mapOf(category to true))
    }

    suspend fun getSessionList(size: Int, category: SessionCategory): List<OSIMSession> =
        sessionCache.getSessions(category, false).ifEmpty { loadMoreSessionList(size, category).sessionList }

    /** The family's session (or the entrance for one who has none) is fetched first, as the family config says (FamilyManager.init). */
    suspend fun refreshSessionList(category: SessionCategory): SessionRefreshResult = withContext(Dispatchers.IO) {
        kotlinx.coroutines.coroutineScope { fetchSessionFromConfig() }
        refreshSessionListCacheCheck(category) as SessionRefreshResult
    }

    /** Reads the listed sessions of a category again from the database. */
    inner class SessionFetcher {
        suspend fun refresh(category: SessionCategory): SessionRefreshResult {
            for (row in query(category, maxOf(sessionCache.getSessions(category, true).size, 20), 0)) {
                val sessionId = row.sessionId ?: continue
                // Read again under the session's lock: a text or sweetness handled since the list was read stays.
                getSessionLock(sessionId).writeLock().withLock {
                    sessionCache.updateSession(load(getSessionStore().querySession(sessionId, userId) ?: row))
                }
                sessionCache.findSession(sessionId)?.let { sessionCache.addSession(category, it, "refresh") }
            }
            return SessionRefreshResult(sessionCache.getSessions(category, false), mapOf(category to true))
        }
    }

    fun getAllUnread(): Long {
        if (userId.isBlank()) return 0
        val dao = getSessionStore().sessionDao
        return dao.sumUnreadMessages(userId, uncounted) + dao.sumUnreadFamily(userId)
    }

    /** The session is read up to its last message (or now, if later). */
    private fun read(table: OSIMSessionTable) {
        val sessionId = table.sessionId ?: return
        getSessionLock(sessionId).writeLock().withLock {
            table.lastReadTime = table.getSessionWriteReadTime()
            getSessionStore().saveSession(table, "markRead")
        }
        sessionCache.findSession(sessionId)?.let {
            it.lastReadTime = table.lastReadTime
            it.unread = 0
            sessionCache.updateSession(it)
        }
    }

    suspend fun markRead(sessionId: String) = withContext(Dispatchers.IO) {
        read(getSessionStore().querySession(sessionId, userId) ?: return@withContext)
        notifySessionChanged(sessionId)
    }

    /** Who visited me is read: the visitor session (to "2") loses its badge. */
    suspend fun makeVisitorSessionRead() =
        getAllSessions().filter { it.isVisitorSession }.forEach { session -> session.sessionId?.let { markRead(it) } }

    fun markAllRead() {
        getSessionStore().sessionDao.queryUnreadSessions(Int.MAX_VALUE, 0, userId)?.forEach { read(it) }
        onSessionChangesUpdated(SessionCategory.entries.associateWith { true })
    }

    suspend fun updateSessionTopping(sessionId: String?, isTop: Boolean): Map<SessionCategory, Boolean> {
        sessionId ?: return emptyMap()
        val params = JsonObject()
        params.addProperty("sessionId", sessionId)
        params.add("top", JsonObject().apply { addProperty("value", isTop) })
        val response = ChatApiHolder.getApi().setSessionOption(params)
        if (!response.isSuccess()) {
            ApiExceptionInterceptor.notify(ApiException(response.code, response.msg))
            throw IMException(response.msg)
        }
        getSessionStore().sessionDao.updateTopping(sessionId, isTop)
        val session = sessionCache.findSession(sessionId) ?: return emptyMap()
        session.topping = isTop
        sessionCache.updateSession(session)
        return holding(sessionId)
    }

    fun clearSessionMessage(sessionId: String) {
        messageStore.dao.deleteBySession(userId, sessionId)
        sessionCache.findSession(sessionId)?.let {
            it.lastMessage = null
            it.unread = 0
            sessionCache.updateSession(it)
        }
    }

    suspend fun deleteSession(sessionId: String) {
        getSessionStore().sessionDao.deleteSession(sessionId, userId)
        messageStore.dao.deleteBySession(userId, sessionId)
        val changes = holding(sessionId)
        sessionCache.removeSession(sessionId)
        serverStore.removeSessionCache(sessionId)
        onSessionChangesUpdated(changes)
    }

    fun notifySessionChanged(sessionId: String) = onSessionChangesUpdated(holding(sessionId))

    /** Each changed list goes to the observers, then the unread total. */
    override fun onSessionChangesUpdated(changes: Map<SessionCategory, Boolean>) {
        changes.filterValues { it }.keys.forEach { observerManager.notifySessionListChanged(it, sessionCache.getSessions(it, false)) }
        // The total is counted in Room: off the main thread (a page's session list is refreshed there).
        if (!Looper.getMainLooper().isCurrentThread) observerManager.notifyUnreadChanged(getAllUnread())
        else GlobalScope.launch(Dispatchers.IO) { observerManager.notifyUnreadChanged(getAllUnread()) }
    }

    fun logout() {
        sessionCache.clearAll()
    }
}
