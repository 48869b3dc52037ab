/*
 * Clears the shared string-to-string cache held in one StatisticsDao. Its entries and access order
 * are emptied under the write lock, then its hit, miss and eviction counters are zeroed. Any
 * throwable is logged and skips the success warning.
 */
package os.social.android.utils

import app.log.AppLog

/**
 * MD5 缓存管理器
 */
internal object Md5CacheManager {
    private val cache = StatisticsDao<String, String>()

    /**
     * 清空缓存
     */
    fun clearCache() {
        try {
            val lock = cache.lock
            lock.writeLock().lock()
            try {
                cache.entries.clear()
                cache.accessOrder.clear()
            } finally {
                lock.writeLock().unlock()
            }
            // The counters are reset after the lock is released, so a reader may briefly see empty
            // entries alongside the old counts.
            val stats = cache.stats
            stats.hitCount.set(0L)
            stats.missCount.set(0L)
            stats.evictionCount.set(0L)
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(TAG, "clearCache error", e)
            return
        }
        AppLog.warn(TAG, "clearCache succeed")
    }

    private const val TAG = "tag_md5_cache"
}
