/*
 * Keeps a single shared CacheHolder instance and a private concurrent map in its companion object.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap

class CacheHolder {

    companion object {
        val instance: CacheHolder = CacheHolder()

        private val mGiftCache = ConcurrentHashMap<Any, Any>()
    }

}
