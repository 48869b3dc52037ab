/*
 * Fetches one chat session's details from the chat API and keeps them in a SessionCache.
 * getSession checks the cache first. On a miss it takes a Mutex kept for that session id, checks
 * the cache again, and only then calls executeGetSession, storing any non-null result. Locks are
 * dropped when the session is not cached after a lookup, or when removeSessionCache evicts it.
 * Errors are logged and come back as null.
 */
package os.android.im.v1

import com.google.gson.JsonObject
import app.chat.api.ChatApiHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.apiexception.ApiExceptionInterceptor
import app.util3.GsonUtils
import im.observer.ImLog
import os.android.im.bean.OSIMSession
import os.android.im.error.IMException
import os.android.im.request.data.SessionListResponse
import os.social.android.request.error.ApiException
import app.log.AppLog
import java.util.concurrent.ConcurrentHashMap

class SessionDetailRepositoryServer {

    private val store = SessionCache()
    /**
     * Holds one Mutex per session id, created on demand by getSession and removed whenever that id
     * is not in the cache.
     */
    private val sessionLocks = ConcurrentHashMap<String, Mutex>()
    /**
     * Always true here, so getSession takes the cache-and-lock path.
     */
    private val remoteEnabled = true

    /**
     * Sends the id as a one-element "sessions" array and keeps only the first returned session. It
     * returns null for an empty list, a non-success reply or any other failure.
     */
    private suspend fun executeGetSession(sessionId: String): OSIMSession? {
        var result: OSIMSession? = null
        runCatching {
            val recordBeans = ChatApiHolder.getApi()
                .getSessionInfo(
                    JsonObject().apply {
                        add(
                            "sessions",
                            GsonUtils.GSON.toJsonTree(listOf(sessionId))
                        )
                    }
                )
            // A non-success reply goes to the interceptor and then throws, and runCatching turns
            // that throw into a null result.
            if (!recordBeans.isSuccess()) {
                // 通知拦截器
                ApiExceptionInterceptor.notify(
                    ApiException(recordBeans.code, recordBeans.msg)
                )
                throw IMException(recordBeans.msg)
            }
            val session = (recordBeans.data as SessionListResponse).sessionList.firstOrNull()
            result = session?.sessionInfo?.apply {
                // Serializes the response's toInfo into the session as a JSON string, leaving it
                // null when the response has none.
                toInfo = (
                    session.toInfo?.let {
                        GsonUtils.toJson2(it)
                    }
                )
            }
            result?.handleDeepTaskData(session?.deepChatTask)
            if (ImLog.enabled) ImLog.logDebug(TAG_SERVER, "getSession[$sessionId] request success, result: $result")
            result
        }.onFailure { e ->
            if (e is CancellationException) throw e
            AppLog.errorWithThrowable(IM_TAG + TAG_SERVER, "getSession[$sessionId] request failed", e)
        }
        return result
    }

    suspend fun getSession(
        sessionId: String,
    ): OSIMSession? {
        // Blank ids such as "" or " " return null without touching the cache or the network.
        if (sessionId.isBlank()) {
            AppLog.warn(IM_TAG + TAG_SERVER, "getSession failed: sessionId is empty")
            return null
        }
        try {
            if (!remoteEnabled) {
                return executeGetSession(sessionId)
            }

            // 优先读缓存
            store.get(sessionId)?.also {
                AppLog.warn(IM_TAG + TAG_SERVER, "getSession[$sessionId] hit cache")
                return it
            }

            // Callers with the same id share one Mutex. The first one fetches, and the rest wait,
            // then find its result on the second cache check.
            val lock = sessionLocks.getOrPut(sessionId) { Mutex() }
            return lock.withLock {
                try {
                    // 再检查一次缓存
                    store.get(sessionId)?.also {
                        AppLog.warn(IM_TAG + TAG_SERVER, "getSession[$sessionId] hit cache after lock")
                    } ?: run {
                        AppLog.warn(IM_TAG + TAG_SERVER, "getSession[$sessionId] cache miss, fetching from network")
                        // Only a non-null session is cached, so a null result means the next call
                        // tries the network again. A failed cache write is logged, and the fetched
                        // session is still returned.
                        executeGetSession(sessionId)?.also { sessionInfo ->
                            try {
                                store.put(sessionId, sessionInfo)
                                if (ImLog.enabled) ImLog.logDebug(TAG_SERVER, "getSession[$sessionId] write to cache")
                            } catch (e: Exception) {
                                AppLog.errorWithThrowable(IM_TAG + TAG_SERVER, "getSession[$sessionId] write cache failed", e)
                            }
                        }
                    }
                } catch (e: Exception) {
                    AppLog.errorWithThrowable(IM_TAG + TAG_SERVER, "getSession[$sessionId] process failed", e)
                    null
                } finally {
                    // 缓存中没有该会话时释放对应的锁
                    if (!store.contains(sessionId)) {
                        sessionLocks.remove(sessionId)
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable(IM_TAG + TAG_SERVER, "getSession[$sessionId] unexpected error", e)
            return null
        }
    }

    /**
     * Evicts both the cached session and its lock, so the next getSession fetches again. Errors
     * are logged, not thrown.
     */
    suspend fun removeSessionCache(sessionId: String) {
        try {
            store.remove(sessionId)
            // 清理 Mutex 引用
            sessionLocks.remove(sessionId)
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(IM_TAG + TAG_SERVER, "removeSessionCache[$sessionId] error", e)
        }
    }

    companion object {
        private const val IM_TAG = "tag_im"
        private const val TAG_SERVER = "_v2"
    }
}
