/*
 * Keeps values in two places: a thread-safe deque and a thread-safe key-to-value map. Taking from
 * the front of the deque also removes the first map entry whose value matches the taken one.
 */
package gift.combo

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque

class ValueCache<K, V> {

    val recycled = ConcurrentLinkedDeque<V>()

    val keyed = ConcurrentHashMap<K, V>()

    // Takes the oldest queued value and drops the map entry that still points to it.
    fun takeFirst(): V? {
        var result: V? = null
        val took = recycled.pollFirst()
        if (took != null) {
            var toRemove: MutableMap.MutableEntry<K, V>? = null
            val entries: MutableSet<MutableMap.MutableEntry<K, V>> = keyed.entries
            // The scan is linear in the map's size and matches values by equals. Only the first
            // matching entry is removed, so any other keys mapped to an equal value stay. An empty
            // deque skips the scan and returns null.
            for (entry in entries) {
                if (entry.value == took) {
                    toRemove = entry
                    break
                }
            }
            if (toRemove != null) {
                keyed.remove(toRemove.key)
            }
            result = took
        }
        return result
    }
}
