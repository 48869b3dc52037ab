package os.social.android.utils

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantReadWriteLock

/** A cache of [K] to [V]: its entries and their access order under one read-write lock, with hit, miss and eviction counters. */
class StatisticsDao<K, V> {
    val lock = ReentrantReadWriteLock()
    val entries = HashMap<K, V>()
    val accessOrder = LinkedList<K>()
    val stats = Stats()

    class Stats {
        val hitCount = AtomicLong()
        val missCount = AtomicLong()
        val evictionCount = AtomicLong()
    }
}
