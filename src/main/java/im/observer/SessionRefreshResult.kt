/*
 * Pairs a session list with per-category change flags; EMPTY is one shared instance with no
 * sessions and no changes.
 */
package im.observer

import os.android.im.bean.OSIMSession
import os.android.im.v1.SessionCategory

/**
 * 会话刷新结果
 */
data class SessionRefreshResult(
    val sessionList: List<OSIMSession>,
    val changes: Map<SessionCategory, Boolean>,
) {
    companion object {
        val EMPTY = SessionRefreshResult(emptyList(), emptyMap())
    }
}
