/*
 * Implements KeyValueStore over one private SharedPreferences file, which every call fetches again
 * from the application context.
 */
package app.storage

import android.content.Context
import app.globals.AppContext

class SharedPrefsStore : KeyValueStore {

    override fun putString(key: String, value: String) {
        // apply() writes asynchronously, so the value may not be on disk yet when this returns.
        AppContext.getApplication()
            .getSharedPreferences("os_sdk_storage", Context.MODE_PRIVATE)
            .edit()
            .putString(key, value)
            .apply()
    }

    override fun getString(key: String): String? {
        val stored = AppContext.getApplication()
            .getSharedPreferences("os_sdk_storage", Context.MODE_PRIVATE)
        // A missing key yields the empty default rather than null.
        return stored.getString(key, "")
    }

    /**
     * Removes only the credentials entry and leaves every other key in place.
     */
    override fun clearCredentials() {
        AppContext.getApplication()
            .getSharedPreferences("os_sdk_storage", Context.MODE_PRIVATE)
            .edit()
            .remove("os_sdk_credentials")
            .apply()
    }
}
