/*
 * Keeps up to 8 OSIMSession objects by session id for 2 seconds each, with every public call
 * serialized by one coroutine mutex. get drops an expired entry when it is read, and put first
 * sweeps all expired entries and then evicts the least recently accessed one if the cache is still
 * full. contains does not check expiry.
 */
package os.android.im.v1

import im.observer.ImLog
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import os.android.im.bean.OSIMSession
import java.util.LinkedHashMap

internal class SessionCache {

    /**
     * The timestamp is set when the entry is created, so only put resets an entry's age; get
     * changes only the access order.
     */
    private data class CacheEntry(
        val session: OSIMSession,
        val timestamp: Long = System.currentTimeMillis()
    )

    // access order, so the first key is the least recently used entry
    private val cache = LinkedHashMap<String, CacheEntry>(8, 0.75f, true)
    private val mutex = Mutex()

    suspend fun get(sessionId: String): OSIMSession? {
        mutex.withLock {
            val entry = cache[sessionId] ?: return null
            // An entry stored at t=1000 and read at t=3001 is 2001 ms old, over 2000, so it is
            // removed and null is returned.
            if (System.currentTimeMillis() - entry.timestamp > 2000L) {
                cache.remove(sessionId)
                return null
            }
            return entry.session
        }
    }

    suspend fun put(sessionId: String, session: OSIMSession) {
        mutex.withLock {
            evictExpiredCache()
            // With access order, firstOrNull is the entry least recently read or written.
            if (cache.size >= 8) {
                cache.keys.firstOrNull()?.let {
                    if (ImLog.enabled) ImLog.logDebug("_v2", "SessionCache evict oldest entry: $it")
                    cache.remove(it)
                }
            }
            cache[sessionId] = CacheEntry(session)
            if (ImLog.enabled) ImLog.logDebug("_v2", "SessionCache current size: ${cache.size}")
        }
    }

    suspend fun remove(sessionId: String) {
        mutex.withLock {
            cache.remove(sessionId)
        }
    }

    private fun evictExpiredCache() {
        val now = System.currentTimeMillis()
        val iterator = cache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (now - entry.value.timestamp > 2000L) {
                iterator.remove()
                if (ImLog.enabled) ImLog.logDebug("_v2", "SessionCache remove expired entry: ${entry.key}")
            }
        }
    }

    /**
     * Expired entries still count here, so this can return true while get returns null.
     */
    suspend fun contains(sessionId: String): Boolean {
        mutex.withLock {
            return cache.containsKey(sessionId)
        }
    }

}
