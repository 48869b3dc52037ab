/*
 * Backs a Kotlin delegated property with MMKV and remembers the last value read or written,
 * together with the key it belongs to. keyProvider is called on every access, so the same property
 * can point to different storage keys over time, and a cached value is reused only while the key
 * still matches. Primitive types and String use MMKV's typed getters and setters, and other types
 * are stored as JSON.
 */
package app.util5

import os.social.android.utils.JsonUtils
import app.log.AppLog
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MmkvCacheProperty<T>(
    val cache: MMKV,
    val keyProvider: () -> String,
    val classOfT: Class<*>,
    val defaultValue: T
) : ReadWriteProperty<Any?, T> {
    // 使用 @Volatile 确保缓存可见性，AtomicReference 保证缓存更新的原子性
    @Volatile
    var cached: AtomicReference<Pair<String, T?>>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = keyProvider()
        val seenRef = cached
        val cachedPair = seenRef?.get()
        // A cache miss happens when nothing is cached or when the key has changed; for example, if
        // "a" is cached and keyProvider now returns "b", the value is read from storage.
        if (seenRef != null && cachedPair?.first == key) {
            return cachedPair?.second as T
        }

        val finalKey = key
        AppLog.debug("CacheProperty", "get cache from local -> key: $finalKey ")

        // The branch is chosen by classOfT, and any type that matches no branch is read as JSON,
        // with defaultValue used when parsing gives null.
        val result = when {
            classOfT.isAssignableFrom(Boolean::class.java) ->
                cache.getBoolean(finalKey, defaultValue as? Boolean ?: false)

            classOfT.isAssignableFrom(Int::class.java) ->
                cache.getInt(finalKey, defaultValue as? Int ?: 0)

            classOfT.isAssignableFrom(Long::class.java) ->
                cache.getLong(finalKey, defaultValue as? Long ?: 0L)

            classOfT.isAssignableFrom(Float::class.java) ->
                cache.getFloat(finalKey, defaultValue as? Float ?: 0f)

            classOfT.isAssignableFrom(String::class.java) ->
                cache.getString(finalKey, defaultValue as? String)

            else -> {
                JsonUtils.fromJson(cache.getString(finalKey, null), classOfT) ?: defaultValue
            }
        }

        synchronized(this) {
            // Only store the loaded value if no newer value was cached while reading storage.
            if (this.cached === seenRef) {
                this.cached = AtomicReference(Pair(finalKey, result as T))
            }
        }
        return result as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = keyProvider()
        val finalKey = key
        synchronized(this) {
            // The cache is updated before storage, so a read on the same key sees the new value
            // even before the write completes.
            cached = AtomicReference(Pair(key, value))
        }
        when (value) {
            is Boolean -> cache.putBoolean(finalKey, value)
            is Int -> cache.putInt(finalKey, value)
            is Long -> cache.putLong(finalKey, value)
            is Float -> cache.putFloat(finalKey, value)
            is String -> cache.putString(finalKey, value)
            else -> cache.putString(finalKey, JsonUtils.toJson(value))
        }
    }
}
