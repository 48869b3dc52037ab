/*
 * Caches IM sessions in one copy-on-write list per SessionCategory, and re-sorts a list by the
 * sessions' natural order after each add or update. Writers synchronize on the category enum
 * constant, while readers iterate the lists without locking. One session id may appear in several
 * categories: add targets one category, but remove and update scan them all.
 */
package im.observer

import app.log.AppLog
import app.util.CommonUtils
import app.util.getUserInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import os.android.im.bean.OSIMSession
import os.android.im.v1.SessionCategory

/**
 * 会话存储
 */
class SessionStorage {
    // 会话缓存
    private val sessionsByCategory = ConcurrentHashMap<SessionCategory, CopyOnWriteArrayList<OSIMSession>>()

    /**
     * Every category gets an empty list up front, so later lookups by category find one.
     */
    init {
        SessionCategory.entries.forEach { category ->
            sessionsByCategory[category] = CopyOnWriteArrayList()
        }
    }

    /**
     * If the category already holds the sessionId, the call is ignored and the stored object is
     * not replaced; updateSession is what replaces an entry. Each accepted add re-sorts the whole
     * category.
     */
    fun addSession(category: SessionCategory, session: OSIMSession, from: String) {
        synchronized(category) {
            sessionsByCategory[category]?.let { list ->
                if (ImLog.enabled) {
                    ImLog.logDebug(
                        "tag_im_session_storage",
                        "$category addSession ${session.sessionId} ${CommonUtils.getUserInfo(session)?.nickname} from = [$from]"
                    )
                }
                if (list.none { it.sessionId == session.sessionId }) {
                    list.add(session)
                    // sortSessions takes the same monitor again, which works because JVM monitors
                    // are reentrant.
                    sortSessions(category)
                }
            }
        }
    }

    fun clearAll() {
        SessionCategory.entries.forEach { category ->
            synchronized(category) {
                sessionsByCategory[category]?.clear()
            }
        }
    }

    /**
     * If different categories hold different objects with this id, which one comes back depends on
     * ConcurrentHashMap iteration order.
     */
    fun findSession(sessionId: String): OSIMSession? {
        sessionsByCategory.values.forEach { list ->
            list.find { it.sessionId == sessionId }?.let { return it }
        }
        return null
    }

    /**
     * Returns a new filtered list. HOT_CHAT never includes family sessions. UNREAD keeps
     * non-family sessions with unread above 0. ALL drops family sessions only when excludeFamily
     * is true, and the other categories ignore that flag.
     */
    fun getSessions(category: SessionCategory, excludeFamily: Boolean): List<OSIMSession> {
        return sessionsByCategory[category]?.filter { session ->
            when (category) {
                SessionCategory.HOT_CHAT -> !session.isFamilySession
                SessionCategory.ALL -> !excludeFamily || !session.isFamilySession
                SessionCategory.UNREAD -> {
                    !session.isFamilySession && session.unread > 0
                }
            }
        } ?: emptyList()
    }

    fun removeSession(sessionId: String) {
        SessionCategory.entries.forEach { category ->
            synchronized(category) { sessionsByCategory[category]?.removeAll { it.sessionId == sessionId } }
        }
    }

    fun containsSession(category: SessionCategory, sessionId: String): Boolean {
        return sessionsByCategory[category]?.any { it.sessionId == sessionId } ?: false
    }

    /**
     * Uses OSIMSession's natural ordering and rewrites the list in place, so the map keeps the
     * same list instance. Returns true for an empty list, and false when there is no list or the
     * sort throws.
     */
    fun sortSessions(category: SessionCategory): Boolean {
        return try {
            synchronized(category) {
                val list = sessionsByCategory[category] ?: return false
                if (list.isEmpty()) return true

                val sortedList = list.sorted()
                list.clear()
                list.addAll(sortedList)

                true
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im_session_storage", "Sort failed: ${e.message}", e)
            false
        }
    }

    /**
     * Replaces the entry in each category that already holds the id, then re-sorts that category.
     * A session found nowhere is not added, and its category membership is not re-evaluated.
     */
    fun updateSession(session: OSIMSession) {
        SessionCategory.entries.forEach { category ->
            synchronized(category) {
                sessionsByCategory[category]?.let { list ->
                    val index = list.indexOfFirst { it.sessionId == session.sessionId }
                    if (index >= 0) {
                        list[index] = session
                        sortSessions(category)
                    }
                }
            }
        }
    }
}
