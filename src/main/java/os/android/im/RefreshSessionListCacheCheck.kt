/*
 * Picks how to refresh one category's session list. If the memory cache is empty it loads 20
 * sessions; otherwise the session fetcher refreshes the category, and whichever result is produced
 * is returned.
 */
package os.android.im

import im.observer.ImLog
import os.android.im.v1.SessionCategory

/**
 * 从内存缓存读取会话列表时的空判断：
 * 内存为空 → 按 20 条加载会话列表；内存非空 → 交由会话拉取器刷新。
 */
internal suspend fun IMSessionManager.refreshSessionListCacheCheck(category: SessionCategory): Any? {
    val mem = sessionCache.getSessions(category, true)
    return if (mem.isEmpty()) {
        // The enabled check means the log string is only built when logging is on.
        if (ImLog.enabled) ImLog.logDebug("_session_m", "$category refreshSessionList memory cache empty")
        loadMoreSessionList(20, category)
    } else {
        if (ImLog.enabled) ImLog.logDebug("_session_m", "$category refreshSessionList memory cache size = ${mem.size}")
        sessionFetcher.refresh(category)
    }
}
