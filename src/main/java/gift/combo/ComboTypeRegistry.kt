/*
 * Maps string keys to integer combo types, with 8 as the value reported for unknown keys. Empty
 * keys are ignored.
 */
package gift.combo

import android.text.TextUtils

import java.util.concurrent.ConcurrentHashMap

object ComboTypeRegistry {

    val types = ConcurrentHashMap<String, Int>()

    var typesOldKey = ""

    var typesLastCleanTime = -1L

    fun putType(type: Int, key: String) {
        if (!TextUtils.isEmpty(key)) {
            // A type of 0 also records its key as typesOldKey. That field is overwritten by each
            // later type-0 put.
            if (type == 0) {
                typesOldKey = key
            }
            types[key] = type
            // Entries holding the default type are pruned at most every 10 s once more than 10 keys are stored.
            if (types.size > 10 && System.currentTimeMillis() - typesLastCleanTime > 10000) {
                typesLastCleanTime = System.currentTimeMillis()
                val iter: MutableIterator<MutableMap.MutableEntry<String, Int>> = types.entries.iterator()
                while (iter.hasNext()) {
                    val value = iter.next().value
                    // Pruned entries hold 8, the same value getType returns for a missing key. For
                    // example, after key "a" holding 8 is removed, getType("a") still yields 8, so
                    // pruning never changes a lookup.
                    if (value == 8) {
                        iter.remove()
                    }
                }
            }
        }
    }

    /**
     * Returns the stored type for the key, or 8 when the key is absent or was pruned.
     */
    fun getType(key: String): Int {
        val type = types[key]
        return type ?: 8
    }
}
