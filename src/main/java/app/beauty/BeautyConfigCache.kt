/*
 * Persists beauty effect settings as key-value pairs by passing each ICache call straight to an
 * MMKV store opened for the signed-in user. Float reads and writes and clear are logged under
 * tag_effect; string, int and remove calls are not.
 */
package app.beauty

import app.background.MMKVHolder
import app.log.AppLog
import io.agora.beautyapi.bytedance.ICache
import os.social.android.account.AccountCenter

class BeautyConfigCache : ICache {
    /**
     * The user id is read once at construction, so an account change only takes effect in a new
     * instance.
     */
    private val store = MMKVHolder.openMmkvById("beauty_config_v1_" + AccountCenter.userId + ".mmkv")
    override fun addFloat(key: String, value: Float) {
        store.encode(key, value)
        AppLog.debug("tag_effect", "setConfig key = " + key + ", value = " + value)
    }

    override fun getFloat(key: String, default: Float): Float {
        val result = store.getFloat(key, default)
        AppLog.debug("tag_effect", "getConfigByKey key = " + key + ", default = " + default + ", result = " + result)
        return result
    }

    override fun addString(key: String, data: String) {
        store.encode(key, data)
    }

    override fun getString(key: String, default: String): String {
        // A null result from decodeString becomes an empty string.
        return store.decodeString(key, default)?.toString() ?: ""
    }

    override fun addInt(key: String, value: Int) {
        store.encode(key, value)
    }

    override fun getInt(key: String, default: Int): Int {
        return store.decodeInt(key, default)
    }

    override fun remove(key: String) {
        store.remove(key)
    }

    override fun clear() {
        store.clearAll()
        AppLog.debug("tag_effect", "clear")
    }
}
