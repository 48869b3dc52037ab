/*
 * Holds pending gift broadcasts in two keyed queues, one for luck broadcasts and one for all
 * others, plus a map from cache key to the view currently playing. addBroadcast keeps each queue's
 * key map and ordered list in step, so a key has one queued entry. removeCurrent drops a playing
 * entry by key, and release cancels timers kept in view tags, then empties the global combo cache
 * and both queues. Every method catches and logs any Throwable instead of throwing.
 */
package app.nordara

import android.os.CountDownTimer
import androidx.annotation.UiThread
import gift.combo.ComboCache
import gift.combo.ValueCache
import java.util.concurrent.ConcurrentHashMap
import os.social.android.cylara.view.BaseCylaRaGiftBroadcastView
import os.social.android.giftknapsack.view.BaseBroadcastBean
import app.log.AppLog

@UiThread
data class GiftBroadcastQueueState(
    val normalQueue: ValueCache<String, BaseBroadcastBean> = ValueCache(),
    val luckQueue: ValueCache<String, BaseBroadcastBean> = ValueCache(),
    val currentPlay: MutableMap<String, BaseCylaRaGiftBroadcastView> = ConcurrentHashMap()
) {
    /**
     * Adds a broadcast to the luck or normal queue, replacing one with the same cache key;
     * the user's own broadcasts go to the front.
     */
    @UiThread
    fun addBroadcast(bean: BaseBroadcastBean) {
        try {
            val isSelf = bean.isSelf()
            val queueKey = bean.getCacheKey()
            val queue = when (bean) {
                is BaseBroadcastBean.GiftBroadcastLuck -> {
                    AppLog.debug("GiftBroadcastQueue", "gift broadcast queue add luck = $bean")
                    luckQueue
                }

                else -> normalQueue
            }
            val queueMap = queue.keyed
            val recycledQueue = queue.recycled
            // A queued bean with the same key is taken out of the ordered list first, so a
            // replacement takes its new position and no stale bean stays queued.
            val duplicate = queueMap[queueKey]
            if (duplicate != null) {
                recycledQueue.remove(duplicate)
            }
            queueMap[queueKey] = bean
            if (isSelf) {
                // The user's own broadcasts jump ahead. With [a, b] queued, a self bean c gives
                // [c, a, b], while anyone else's gives [a, b, c].
                recycledQueue.addFirst(bean)
            } else {
                recycledQueue.addLast(bean)
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_gift_combo_queue", "add error", e)
        }
    }

    fun release() {
        try {
            // ComboCache is reached statically, not through this instance, so releasing also
            // clears its entries and pending send parameter for every user of it.
            ComboCache.entries.clear()
            ComboCache.sendParam = null
            // Playing views may keep a countdown in their tag. Only CountDownTimer tags are
            // cancelled; other tags are left alone.
            currentPlay.values.forEach { it.tag?.let { temp ->
                if (temp is CountDownTimer) {
                    temp.cancel()
                }}
            }
            normalQueue.recycled.clear()
            normalQueue.keyed.clear()
            luckQueue.recycled.clear()
            luckQueue.keyed.clear()
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_gift_combo_queue", "release error", e)
        }
    }

    /**
     * Removes the broadcast that is currently playing.
     */
    fun removeCurrent(bean: BaseBroadcastBean) {
        try {
            // Removal goes by cache key, so any bean with the same key removes the playing entry.
            currentPlay.remove(bean.getCacheKey())
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_gift_combo_queue", "remove current error", e)
        }
    }
}
