/*
 * Abstracts string storage by key, plus removal of stored credentials.
 */
package app.storage

interface KeyValueStore {
    fun putString(key: String, value: String)
    fun getString(key: String): String?
    fun clearCredentials()
}
