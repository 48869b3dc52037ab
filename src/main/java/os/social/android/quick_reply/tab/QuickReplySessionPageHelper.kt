/*
 * Turns IM session lists into list rows and builds the quick-reply tab bar from remote config.
 * buildSessionMap indexes the current rows by session id, and mergeSessions walks the new
 * sessions, reusing an old row when isSameSession holds and otherwise calling toEntity. create
 * reads the config, pushes hot-chat limits into the shared client's session cache, notifies its
 * active listeners, then maps the configured tab ids through processTabItem, falling back to
 * defaultTabs when there is no usable config.
 */
package os.social.android.quick_reply.tab

import app.chat.QuickReplyTabItem
import app.log.AppLog
import app.sessionui.PrimarySessionItem
import app.sessionui.SecondarySessionItem
import app.sessionui.SessionItem
import im.observer.SessionConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.android.im.bean.OSIMSession
import os.android.im.v1.ImClientState
import os.android.im.v1.SessionCategory
import os.social.android.R
import os.social.android.quick_reply.QuickReplyConfigManager
import os.social.android.quick_reply.bean.SessionHotChatConfig
import os.social.android.utils.ResourceUtils
import java.util.concurrent.atomic.AtomicReference

object QuickReplySessionPageHelper {
    /**
     * Rows whose data or session id is null are left out, and with duplicate ids the later row
     * wins because toMap keeps the last pair. The list itself is locked while reading, and any
     * exception yields an empty map, which makes mergeSessions build every row fresh.
     */
    fun buildSessionMap(sessions: List<SessionItem<OSIMSession>>): Map<String, SessionItem<OSIMSession>> {
        return try {
            synchronized(sessions) {
                sessions.mapNotNull { item ->
                    item.data?.sessionId?.let { it to item }
                }.toMap()
            }
        } catch (e: Exception) {
            logError("Error creating session map", e)
            emptyMap()
        }
    }

    /**
     * Output follows the order of newSessions with at most one row each, so cached rows are reused
     * but never reordered. Example: the map holds A and B, and the new list is B', A with A
     * unchanged; B' gets a new row and A keeps its cached one, giving [new B', old A].
     */
    fun mergeSessions(
        category: SessionCategory,
        newSessions: ArrayList<OSIMSession>,
        sessionMap: Map<String, SessionItem<OSIMSession>>
    ): List<SessionItem<OSIMSession>> {
        return newSessions.mapNotNull { newSession ->
            val oldSessionItem = sessionMap[newSession.sessionId]
            // Any exception while comparing, including data!! on a cached row without data, falls
            // back to a fresh row; if building that row also throws, the session is dropped.
            try {
                if (oldSessionItem == null || !isSameSession(
                    category,
                    oldSessionItem.data!!,
                    newSession
                )) {
                    toEntity(newSession)
                } else {
                    oldSessionItem
                }
            } catch (e: Exception) {
                logError("$category, Error processing session: ${newSession.sessionId}", e)
                try {
                    toEntity(newSession)
                } catch (e: Exception) {
                    logError("$category Error creating session entity", e)
                    null
                }
            }
        }.toMutableList()
    }

    fun logError(message: String, throwable: Exception) {
        AppLog.error("tag_session_bi", "$message ${throwable.message}")
        throwable.printStackTrace()
    }

    /**
     * Family sessions become primary rows and all others secondary, each wrapping the result of
     * copy() rather than the passed instance.
     */
    fun toEntity(session: OSIMSession): SessionItem<OSIMSession> {
        return if (session.isFamilySession) {
            PrimarySessionItem(session.copy())
        } else {
            SecondarySessionItem(session.copy())
        }
    }

    /**
     * Decided by equals alone; sessionCategory is not consulted.
     */
    fun isSameSession(
        sessionCategory: SessionCategory,
        oldItem: OSIMSession,
        newItem: OSIMSession
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Rebuilds the rows of [data], reusing the cached rows of unchanged sessions. The merge runs on
     * the IO dispatcher.
     */
    suspend fun prepareDataIfNeedCopy(
        data: ArrayList<OSIMSession>,
        cachedResult: AtomicReference<List<SessionItem<OSIMSession>>>,
        category: SessionCategory
    ): TabLoadResult = withContext(Dispatchers.IO, prepareDataIfNeedCopyBlock(cachedResult, category, data))

    /**
     * Result of prepareDataIfNeedCopy: LoadError keeps the input list alongside the cause,
     * LoadSuccess the rebuilt rows.
     */
    sealed class TabLoadResult {
        data class LoadError(
            val exception: Throwable,
            val originalData: ArrayList<OSIMSession>
        ) : TabLoadResult()

        data class LoadSuccess(
            val data: List<SessionItem<OSIMSession>>
        ) : TabLoadResult()
    }

    /**
     * 默认的目标列表
     */
    fun defaultTabs() = ArrayList<QuickReplyTabItem>(2).apply {
        // Holds one tab, id 0, already selected, since no other tab exists to take the selection.
        add(
            QuickReplyTabItem(0, ResourceUtils.getString2(R.string.message_list_1), selected = true)
        )
    }

    /**
     * 加载目标列表
     */
    suspend fun create(): List<QuickReplyTabItem> {
        // A missing config, or one without session-tab support, returns the single default tab
        // before any cache update.
        val config = QuickReplyConfigManager.getFromCacheOrServer() ?: return defaultTabs()
        if (!config.isSupportSessionTab()) return defaultTabs()
        config.sessionTabConfig?.let { tabConfig ->
            tabConfig.sessionHotChatConfig?.let { hotChatConfig ->
                val client = ImClientState.instance
                updateSessionCache(client.sessionCache, hotChatConfig)
                // 调用所有监听器的onConfigChanged方法来通知配置变化
                client.activeListeners.forEach { listener -> listener.onConfigChanged() }
            }
        }
        return config.sessionTabConfig?.let { safe ->
            val tabs = safe.tabs
            if (!tabs.isNullOrEmpty()) {
                val result = mutableListOf<QuickReplyTabItem>()
                // toSet drops repeated ids while keeping first-seen order. Example: [1, 0, 1, 5]
                // becomes {1, 0, 5}; 5 is logged and skipped, leaving tabs 1 and 0, and tab 1 is
                // then rebuilt as selected. If every id is unknown, an empty list is returned
                // rather than the defaults.
                val processedTabs = tabs.toSet()
                for (i in processedTabs) {
                    processTabItem(i)?.let { result.add(it) }
                }

                val mutableResult = ArrayList(result)

                // 设置第一个tab项为selected，如果有可用的tab
                if (mutableResult.isNotEmpty()) {
                    val firstTab = mutableResult[0]
                    mutableResult[0] = QuickReplyTabItem(
                        id = firstTab.id,
                        title = firstTab.title,
                        normalTitleColor = firstTab.normalTitleColor,
                        selectedTitleColor = firstTab.selectedTitleColor,
                        normalBgColor = firstTab.normalBgColor,
                        selectedBgColor = firstTab.selectedBgColor,
                        normalStrokeColor = firstTab.normalStrokeColor,
                        selectedStrokeColor = firstTab.selectedStrokeColor,
                        radius = firstTab.radius,
                        selected = true
                    )
                }

                mutableResult
            } else {
                defaultTabs()
            }
        } ?: defaultTabs()
    }

    /**
     * 处理单个Tab配置项
     * @param i tab的id值
     * @return 创建的QuickReplyTabItem对象，如果那ID是无效的就返回null
     */
    private fun processTabItem(i: Int?): QuickReplyTabItem? =
        when (i) {
            // Only ids 0, 1 and 2 map to tabs, each titled from its own string resource; a null id
            // also lands in the else branch.
            0 -> {
                QuickReplyTabItem(0, ResourceUtils.getString2(R.string.message_list_1))
            }
            1 -> {
                QuickReplyTabItem(1, ResourceUtils.getString2(R.string.message_list_2))
            }
            2 -> {
                QuickReplyTabItem(2, ResourceUtils.getString2(R.string.message_list_3))
            }

            else -> {
                AppLog.warn("tag_session_bi", "Ignoring unknown tab id: $i")
                null
            }
        }

    /**
     * 更新SessionCache配置
     * @param sessionCache 要更新的SessionConfig实例
     * @param hotChatConfig 热聊配置
     */
    fun updateSessionCache(sessionCache: SessionConfig, hotChatConfig: SessionHotChatConfig?) {
        // Both values must be positive or the cache keeps its previous settings. Example:
        // minHotChatCount 5 and recentSecond 30 give a threshold of 5 and a window of 30000 ms.
        hotChatConfig?.let { config ->
            // 只有配置值有效时才更新
            if (config.minHotChatCount > 0 && config.recentSecond > 0) {
                // 更新SessionCache中的动态配置值
                sessionCache.hotChatThreshold = config.minHotChatCount.toLong()
                sessionCache.hotChatTimeWindow = config.recentSecond * 1000 // 转换为毫秒
            }
        }
    }
}
