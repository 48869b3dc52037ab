/*
 * Process-wide store of combo counts by cache key, where each count is stamped with the time it
 * was stored. An entry counts as valid for 10 s after its timestamp. Expired entries are dropped
 * lazily: either when a read finds them stale or during a throttled sweep inside put. Every
 * operation catches and logs its own errors instead of throwing.
 */
package gift.combo

import app.log.AppLog
import os.social.android.giftknapsack.data.GiftSendParam
import java.util.concurrent.ConcurrentHashMap

object ComboCache {

    /**
     * This is the age limit in milliseconds, compared against CacheData.time by both put's sweep
     * and getComboNumber.
     */
    val maxAgeMs = 10000

    val entries = ConcurrentHashMap<String, CacheData>()

    var lastCleanup = -1L

    data class CacheData(val comboNumber: Long, val time: Long)

    var sendParam : GiftSendParam? = null

    /**
     * A null data value fails at the !! assertion before anything is stored; the error is caught
     * and logged, so the call becomes a no-op.
     */
    fun put(cacheKey: String, data: CacheData?) {
        try {
            entries.put(cacheKey, data!!)
            // The sweep runs only when at least two entries exist and 10 s have passed since the
            // last sweep. Because lastCleanup starts at -1, the first qualifying put sweeps
            // immediately.
            if (entries.size > 1 && System.currentTimeMillis() - lastCleanup > 10000) {
                lastCleanup = System.currentTimeMillis()
                val iter = entries.entries.iterator()
                while (iter.hasNext()) {
                    val value = iter.next().value
                    val time = System.currentTimeMillis() - value.time
                    if (time > maxAgeMs) {
                        iter.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(
                "tag_gift_combo",
                "combo cache add error cacheKey = $cacheKey, data = $data",
                e
            )
        }
    }

    /**
     * Returns 0 for a missing or expired key. For example, data stored at time 1000 is returned at
     * 11000, when its age is exactly 10000, but at 11001 it is removed and 0 is returned.
     */
    fun getComboNumber(cacheKey: String): Long {
        try {
            val data = entries[cacheKey]
            if (data != null) {
                val time = System.currentTimeMillis() - data.time
                if (time <= maxAgeMs) {
                    return data.comboNumber
                } else {
                    remove(cacheKey)
                }
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(
                TAG,
                "combo cache get error cacheKey = $cacheKey",
                e
            )
        }
        return 0
    }

    fun remove(cacheKey: String) {
        try {
            entries.remove(cacheKey)
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(TAG, "combo cache remove error cacheKey = $cacheKey", e)
        }
    }

    private const val TAG = "tag_gift_combo"
}
