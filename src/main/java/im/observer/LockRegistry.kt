/*
 * Hands out one shared read-write lock per string key, creating it on first request and keeping it
 * for later callers.
 */
package im.observer

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 锁定注册表
 */
object LockRegistry {
    private val locks = ConcurrentHashMap<String, ReentrantReadWriteLock>()

    fun getLock(key: String): ReentrantReadWriteLock {
        return locks.getOrPut(key) { ReentrantReadWriteLock() }
    }
}
