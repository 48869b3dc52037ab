/*
 * Keeps the single family chat entry in the IM session list in line with the server's family data.
 * The entry is either a real family session, keyed by the family's session id, or a placeholder
 * with the fixed id "g_default", or absent. refreshFamilySessionEntry fetches the remote family,
 * classifies local and remote state, and picks a branch that inserts, updates or deletes sessions
 * through IMClient. Reads of the in-memory session list go through sessionsMutex, and whole
 * refresh runs are serialized by refreshMutex.
 */
package os.social.android.family.domain

import app.callback.LanguageDetector.Companion.getConfigList
import os.social.android.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.Logger
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSession
import os.social.android.family.data.FamilyDefaultEntrance
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.family.data.FamilySessionEntryState
import os.social.android.family.data.MyFamilyInfoResponse
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.user.UserInfo
import app.support.ServerTimeSync

/**
 * Singleton, so both mutexes and every session change below are shared across all callers in the
 * process.
 */
object FamilySessionManager {

    /**
     * kotlinx Mutex is not reentrant, so getFamilySessionsMemory must never be called from inside
     * a sessionsMutex.withLock block or it will suspend forever.
     */
    val sessionsMutex = Mutex()

    /**
     * 考虑到在执行过程中获得的会话对象，极端情况下可能被删除，所以在读取会话列表时
     * 需要加锁保护，但整个获取过程可以不需要是原子操作
     *
     * @see IMClient.sessionManager
     */
    suspend fun getFamilySessionsMemory(): List<OSIMSession> = sessionsMutex.withLock {
        // The list is filtered while the lock is held, but the returned sessions are live objects,
        // so later changes to them happen outside the lock.
        return@withLock IMClient.sessionManager.getAllSessions().filter {
            it.isFamilySession
        }
    }

    /**
     * Serializes whole refresh runs so that two refreshes cannot both see NONE and both insert an
     * entry.
     */
    val refreshMutex: Mutex = Mutex()

    suspend fun refreshFamilySessionEntry() = refreshMutex.withLock {
        refreshFamilySessionEntryLocked()
    }

    /**
     * Does not take refreshMutex itself; refreshFamilySessionEntry is the locked entry point.
     */
    suspend fun refreshFamilySessionEntryLocked(): OSIMSession? {
        Logger.info("refresh family session entry")
        // Local family info is read before the network call, so the local state describes the
        // entry as it was before this refresh.
        val familyInfo = FamilyManager.myFamilyInfoCache

        val response = FamilyManager.familyPassportRepository.invoke()
        // On a failed request no session is touched and null is returned, so a network error never
        // deletes the entry.
        if (response.isFailure) {
            Logger.warn("refresh family session request error:${response.exceptionOrNull()}")
            return null
        }

        val result = response.getOrNull() ?: return null

        val remoteFamilyInfo = result.familyInfo
        val familyLocalState = getFamilySessionEntryLocalState(familyInfo, remoteFamilyInfo)

        val remoteFamilyDefault = result.familyEntrance

        // A real family wins over a default entrance when the response carries both.
        val remoteFamilyState = when {
            remoteFamilyInfo != null -> FamilySessionEntryState.REAL_SESSION
            remoteFamilyDefault != null -> FamilySessionEntryState.DEFAULT_SESSION
            else -> FamilySessionEntryState.NONE
        }

        Logger.info("refresh session entry -> local state: $familyLocalState, remote state: $remoteFamilyState, local session id: ${familyInfo?.sessionId}, remote session id: ${remoteFamilyInfo?.sessionId}")

        // The pair selects one transition. For example, local DEFAULT_SESSION and remote
        // REAL_SESSION deletes "g_default" and then inserts the real session, and the return value
        // is the inserted session or null.
        return when (familyLocalState to remoteFamilyState) {
            FamilySessionEntryState.NONE to FamilySessionEntryState.DEFAULT_SESSION -> insertDefaultFamilySession(
                remoteFamilyDefault
            )

            FamilySessionEntryState.NONE to FamilySessionEntryState.REAL_SESSION -> insertRealFamilySession(
                remoteFamilyInfo
            )

            FamilySessionEntryState.DEFAULT_SESSION to FamilySessionEntryState.NONE -> {
                Logger.warn("delete default session")
                IMClient.deleteSession("g_default")
                null
            }

            FamilySessionEntryState.DEFAULT_SESSION to FamilySessionEntryState.DEFAULT_SESSION -> updateDefaultSession(
                remoteFamilyDefault
            )

            FamilySessionEntryState.REAL_SESSION to FamilySessionEntryState.NONE -> {
                deleteRealFamilySession(familyInfo)
                null
            }

            // Same state on both sides refreshes the existing real session from memory and does
            // not insert a new one.
            FamilySessionEntryState.REAL_SESSION to FamilySessionEntryState.REAL_SESSION -> updateRealFamilySession()

            FamilySessionEntryState.DEFAULT_SESSION to FamilySessionEntryState.REAL_SESSION -> {
                Logger.warn("delete default session")
                IMClient.deleteSession("g_default")
                insertRealFamilySession(remoteFamilyInfo)
            }

            FamilySessionEntryState.REAL_SESSION to FamilySessionEntryState.DEFAULT_SESSION -> {
                deleteRealFamilySession(familyInfo)
                insertDefaultFamilySession(remoteFamilyDefault)
            }

            // A mismatched local id is repaired only when the server still reports a real family;
            // every other pair ending in ERROR_INVALID_REAL_SESSION falls through to the else
            // branch and returns null.
            FamilySessionEntryState.ERROR_INVALID_REAL_SESSION to FamilySessionEntryState.REAL_SESSION -> {
                deleteRealFamilySession(familyInfo)
                insertRealFamilySession(remoteFamilyInfo)
            }

            else -> {
                // Unlisted pairs, such as NONE to NONE, change nothing and return null unless the
                // local list held more than one family session.
                if (familyLocalState == FamilySessionEntryState.ERROR_MULTI_SESSION) {
                    handleMultipleSessionsError(
                        remoteFamilyState, result
                    )
                } else null
            }
        }
    }

    /**
     * Rebuilds the entry from scratch: every family session is deleted, then one session is
     * inserted for the remote state.
     */
    suspend fun handleMultipleSessionsError(
        familyState: FamilySessionEntryState, remoteResult: MyFamilyInfoResponse
    ): OSIMSession? {
        val sessions = getFamilySessionsMemory()
        // The list is read again under the lock, so if another caller already cleaned up and one
        // session or none remains, nothing happens and null is returned.
        if (sessions.size > 1) {
            Logger.warn("handle multiple sessions error")
            sessions.forEach {
                // Only sessions with a non-empty id that getLocalSession still finds are deleted;
                // sessions with a null or empty id are left as they are.
                it.sessionId?.takeIf { it.isNotEmpty() }?.let { IMClient.getLocalSession(it) }
                    ?.let { IMClient.deleteSession(it.sessionId ?: "") }
            }

            // REMOTE NONE leaves no entry after the cleanup and returns null.
            return when (familyState) {
                FamilySessionEntryState.REAL_SESSION -> {
                    val remoteFamilyInfo = remoteResult.familyInfo
                    insertRealFamilySession(remoteFamilyInfo)
                }

                FamilySessionEntryState.DEFAULT_SESSION -> {
                    insertDefaultFamilySession(remoteResult.familyEntrance)
                }

                else -> {
                    null
                }
            }
        }
        return null
    }

    /**
     * Updates only the display name and cover of the session stored under FamilyManager.sessionId.
     * A failed request, or no such session, changes nothing.
     */
    suspend fun refreshFamilySessionInfoRemote() {
        Logger.info("refresh family session info")

        FamilyManager.familyPassportRepository.invoke().onSuccess { result ->
            IMClient.getSession(
                FamilyManager.sessionId
            )?.let {
                // The empty first argument leaves the user id blank; missing name or cover become
                // empty strings.
                it.toInfo = JsonUtils.toJson3(
                    UserInfo(
                        "",
                        nickname = result.familyInfo?.name ?: "",
                        avatar = result.familyInfo?.cover ?: "",
                    )
                )
                IMClient.updateSession(it)
            }
        }
    }

    /**
     * Changes fields on the object returned by getLocalSession("g_default"); null when no default
     * session is stored.
     */
    suspend fun updateDefaultSession(
        familyDefault: FamilyDefaultEntrance?
    ): OSIMSession? {
        Logger.info("update default family session")
        return IMClient.getLocalSession("g_default")?.apply {
            toInfo = JsonUtils.toJson3(
                UserInfo(
                    "",
                    nickname = familyDefault?.title ?: "",
                    avatar = familyDefault?.avatar ?: "",
                )
            )

            // The placeholder's last message is built from the entrance description and stamped
            // with the current server-adjusted time.
            lastMessage = OSIMMessage(
                contentType = 101,
                sendTime = serverTimeMillis(),
                status = 0,
                content = JsonUtils.toJson3(OSIMMessage.Text(familyDefault?.desc)),
            )
        }
    }

    /**
     * 以内存中的数据为准
     */
    suspend fun insertRealFamilySession(
        remoteFamilyInfo: FamilyInfoResponse?
    ): OSIMSession? {
        // Memory is treated as the source of truth: an id already present there blocks the insert.
        Logger.info("insert real family session")
        val sessionId = remoteFamilyInfo?.sessionId
        val familyId = remoteFamilyInfo?.familyId ?: ""
        val time = serverTimeMillis()

        val familySessionsMemory = getFamilySessionsMemory()

        // With a null remote sessionId this also matches a family session whose id is null.
        if (familySessionsMemory.any { it.sessionId == sessionId }) {
            Logger.warn("insert real family session error, already exist!")
            return null
        }

        val sessionOnMem =
            IMClient.getLocalSession(sessionId ?: "")

        // 本地没有该会话时，记录一次加入家庭的时间
        if (sessionOnMem == null) {
            val startTime = serverTimeMillis()
            Logger.warn("init family join time: ${startTime}")
            FamilyManager.joinFamilyTime = startTime
        }

        // The latest message is read for FamilyManager.sessionId, not for the remote sessionId.
        val familyMessages = IMClient.getLatestFilteredFamilyMessages(
            FamilyManager.sessionId,
        )

        // When a message exists, its any field is filled with the cached user info of its sender,
        // with an empty string used when from is null.
        val lastObriNex = familyMessages
        lastObriNex?.any = (
            os.social.android.family.domain.cache.FamilyUserManager.getUserInfo(
                lastObriNex.from ?: ""
            )
        )

        // A new session is built when the id is null or empty, when no local session with that id
        // exists, or when the local session's type is not 2. Only a matching type-2 local session
        // is reused.
        val toInsertSession =
            if (sessionId.isNullOrEmpty() || sessionOnMem?.sessionId != sessionId || sessionOnMem.type != 2) {
                Logger.info("insert real family session with new session")

                OSIMSession(
                    sessionId = sessionId,
                    type = 2,
                    to = familyId,
                    toInfo = JsonUtils.toJson3(
                        UserInfo(
                            "",
                            nickname = remoteFamilyInfo?.name ?: "",
                            avatar = remoteFamilyInfo?.cover ?: "",
                        )
                    ),
                    lastMessage = lastObriNex,
                    lastTime = time,
                    lastReadTime = time,
                ).apply {
                    IMClient.insertSession(this)
                }
            } else {
                Logger.info("insert real family session with existed session")

                // The reused session keeps its lastReadTime; unread is recounted from it before
                // the session is inserted again.
                sessionOnMem.apply {
                    toInfo = JsonUtils.toJson3(
                        UserInfo(
                            "",
                            nickname = remoteFamilyInfo?.name ?: "",
                            avatar = remoteFamilyInfo?.cover ?: "",
                        )
                    )
                    unread = IMClient.getFamilySessionUnreadCount(
                        sessionId,
                        sessionOnMem.lastReadTime
                    )
                    lastMessage = lastObriNex
                    IMClient.insertSession(this)
                }
            }

        // Without a latest message, a background refresh is started and this method returns
        // without waiting for it.
        if (lastObriNex == null) {
            updateFamilySessionLatestMessage()
        }
        return toInsertSession
    }

    private fun updateFamilySessionLatestMessage() {
        Logger.info("update real family session latest message start")
        // GlobalScope is not tied to any lifecycle, so this update can finish after the caller is
        // gone.
        GlobalScope.launch(Dispatchers.IO) {
            updateRealFamilySession()
        }
    }

    /**
     * Checks run in a fixed order: several family sessions, then a local/remote id mismatch, then
     * a matching real session, then the "g_default" placeholder. For example, two family sessions
     * give ERROR_MULTI_SESSION even when the ids also differ.
     */
    suspend fun getFamilySessionEntryLocalState(
        familyInfo: FamilyInfoResponse?, remoteFamilyInfo: FamilyInfoResponse?
    ): FamilySessionEntryState {
        val sessions = getFamilySessionsMemory()

        if (sessions.size > 1) {
            // 多个会话脏数据
            return FamilySessionEntryState.ERROR_MULTI_SESSION
        }

        // Both ids must be non-empty and differ. For example, local "A" and remote "B" gives
        // ERROR_INVALID_REAL_SESSION, while local "A" and remote null does not.
        if (familyInfo?.sessionId.isNullOrEmpty() == false && remoteFamilyInfo?.sessionId.isNullOrEmpty() == false && familyInfo?.sessionId != remoteFamilyInfo?.sessionId) {
            return FamilySessionEntryState.ERROR_INVALID_REAL_SESSION
        }

        val familySession = sessions.firstOrNull {
            it.sessionId == familyInfo?.sessionId
        }

        if (familySession != null) {
            return FamilySessionEntryState.REAL_SESSION
        }

        val defaultFamilySession = sessions.any {
            it.sessionId == "g_default"
        }

        if (defaultFamilySession) {
            return FamilySessionEntryState.DEFAULT_SESSION
        }

        return FamilySessionEntryState.NONE
    }

    /**
     * The entry is keyed by the fixed id "g_default" and its peer is "0", so at most one
     * placeholder can pass the duplicate check.
     */
    suspend fun insertDefaultFamilySession(
        familyDefault: FamilyDefaultEntrance?,
    ): OSIMSession? {
        Logger.info("insert default family session")

        val familySessionsMemory = getFamilySessionsMemory()
        val time = serverTimeMillis()

        if (familySessionsMemory.any { it.sessionId == "g_default" }) {
            Logger.warn("insert default family session error, already exist!")
            return null
        }

        // The session is inserted into IMClient before it is returned, through apply.
        return OSIMSession(
            type = 2,
            sessionId = "g_default",
            to = "0",
            toInfo = JsonUtils.toJson3(
                UserInfo(
                    "",
                    nickname = familyDefault?.title ?: "",
                    avatar = familyDefault?.avatar ?: "",
                )
            ),
            lastMessage = OSIMMessage(
                contentType = 101,
                sendTime = time,
                status = 0,
                content = JsonUtils.toJson3(OSIMMessage.Text(familyDefault?.desc)),
            ),
            lastTime = time,
            lastReadTime = time,
        ).apply {
            IMClient.insertSession(this)
        }
    }

    /**
     * 更新当前会话的信息，包括未读数和最新消息，以内存为准
     */
    suspend fun updateRealFamilySession(
    ): OSIMSession? {
        // Works from FamilyManager.myFamilyInfo, not from the cached value used by the state
        // check.
        val familyInfo = FamilyManager.myFamilyInfo
        Logger.info("update real family session start -> session id:" + familyInfo?.sessionId)
        if (FamilyManager.myFamilyInfo == null) {
            return null
        }

        // Returns null when no local session exists for the family's id; an empty string is used
        // as the id when none is known.
        val filteredSessions = IMClient.getLocalSession(FamilyManager.myFamilyInfo?.sessionId ?: "") ?: return null
        val familySessionsMemory = getFamilySessionsMemory()
        val session =
            familySessionsMemory.firstOrNull { it.sessionId == filteredSessions.sessionId }

        // When the session is stored locally but absent from the family list in memory, the local
        // object is refreshed and inserted again.
        if (session == null) {
            return filteredSessions.apply {
                toInfo = JsonUtils.toJson3(
                    UserInfo(
                        "",
                        nickname = FamilyManager.myFamilyInfo?.name ?: "",
                        avatar = FamilyManager.myFamilyInfo?.cover ?: "",
                    )
                )

                sessionId?.also { sessionId ->

                    unread = IMClient.getFamilySessionUnreadCount(
                        sessionId,
                        lastReadTime = lastReadTime
                    )
                }

                val familyMessages = IMClient.getLatestFilteredFamilyMessages(
                    FamilyManager.sessionId,
                )

                lastMessage = familyMessages
                IMClient.insertSession(this)

                Logger.info("update real family session create and update")
            }
        } else {
            // Here the memory session is changed in place; this branch never calls insertSession.
            val familyMessages = IMClient.getLatestFilteredFamilyMessages(
                session.sessionId ?: "",
            )

            val lastObriNex = familyMessages
            lastObriNex?.any = (
                FamilyUserManager.getUserInfo(
                    lastObriNex.from ?: ""
                )
            )

            // 更新缓存
            return session.apply {
                // Message, times and unread are copied from the local session only when a latest
                // message was found; the name and cover below are always refreshed.
                if (lastObriNex != null) {
                    lastMessage = lastObriNex
                    lastTime = filteredSessions.lastTime
                    lastReadTime = filteredSessions.lastReadTime
                    unread = IMClient.getFamilySessionUnreadCount(
                        filteredSessions.sessionId ?: "",
                        lastReadTime = filteredSessions.lastReadTime
                    )
                }

                toInfo = JsonUtils.toJson3(
                    UserInfo(
                        "",
                        nickname = FamilyManager.myFamilyInfo?.name ?: "",
                        avatar = FamilyManager.myFamilyInfo?.cover ?: "",
                    )
                )

                Logger.info("update real family session end")
            }
        }
    }

    /**
     * First deletes the session for the given family id if it is stored locally.
     */
    suspend fun deleteRealFamilySession(familyInfo: FamilyInfoResponse?) {
        Logger.warn("delete real family session")

        val familySessionId = familyInfo?.sessionId

        if (familyInfo != null && !familySessionId.isNullOrEmpty()) {
            familySessionId.let { IMClient.getLocalSession(it) }
                ?.let { IMClient.deleteSession(familySessionId) }
        }

        // Then deletes one further family session other than "g_default", so a stale entry left
        // over from another family is also removed.
        val localFamilyNotJoin =
            getFamilySessionsMemory().firstOrNull { it.isFamilySession && it.sessionId != "g_default" }

        val localFamilyNotJoinSessionId = localFamilyNotJoin?.sessionId

        if (localFamilyNotJoin != null && !localFamilyNotJoinSessionId.isNullOrEmpty()) {
            Logger.warn("delete real family session, family not join -> session id:$localFamilyNotJoinSessionId")
            localFamilyNotJoinSessionId.let { IMClient.getLocalSession(it) }
                ?.let { IMClient.deleteSession(localFamilyNotJoinSessionId) }
        }
    }

    // 服务器时间：未被配置禁用时加上服务器时间偏移，结果无效时退回本地时间
    private fun serverTimeMillis(): Long {
        // The config is read only while serverTimeValid is still null; a missing config leaves it
        // null, so the lookup runs again on the next call.
        if (ServerTimeSync.serverTimeValid == null) {
            val config = getConfigList(ConfigCenter, "disable_server_time") as AppConfig.Config?
            if (config != null) {
                ServerTimeSync.serverTimeValid = config.name == "true"
            }
        }
        // A true flag means the server offset is switched off and plain local time is returned.
        if (ServerTimeSync.serverTimeValid == true) {
            return System.currentTimeMillis()
        }
        // For example, a local time of 1000 and a diff of 500 give 1500. A diff of -2000 gives
        // -1000, which is not positive, so local time is returned instead.
        val time = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
        return if (time <= 0L) System.currentTimeMillis() else time
    }
}
