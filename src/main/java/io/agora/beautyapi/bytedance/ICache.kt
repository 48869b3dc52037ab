/*
 * Declares a key-value store interface for int, float and string entries, with per-key removal and
 * clearing of all entries.
 */
package io.agora.beautyapi.bytedance

interface ICache {
    fun addInt(key: String, data: Int)

    fun getInt(key: String, data: Int): Int

    fun addFloat(key: String, value: Float)

    fun getFloat(key: String, data: Float): Float

    fun addString(key: String, data: String)

    fun getString(key: String, data: String): String

    fun remove(key: String)

    fun clear()
}
