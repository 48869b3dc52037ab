/*
 * Keeps gift group lists per request scene in a concurrent in-memory map, and opens an MMKV store
 * with the id gift_cache only when it is first read.
 */
package app.gift

import app.background.MMKVHolder
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.request.data.giftknapsack.GiftGroupInfo

object GiftCache {

    val groupsByScene = ConcurrentHashMap<GiftRequestScene, List<GiftGroupInfo>>()

    private val storeLazy = lazy { MMKVHolder.openMmkvById("gift_cache") }

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getStore method
     * below.
     */
    @get:JvmName("storeValue")
    val store by storeLazy

    fun getStore(): MMKV {
        return store
    }

    fun clearCache() {
        runCatching { groupsByScene.clear() }
    }
}
