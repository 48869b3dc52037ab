package os.social.android.account

import api.ApiClient
import app.symelio.ErrorCallback
import app.symelio.ResultCallback
import app.background.MMKVHolder
import app.callbacks.ResultSinkCallback
import os.sdk.common.APException
import os.social.android.ext.requestGlobal
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.LocalSettings
import os.social.android.request.data.user.Settings
import os.social.android.utils.JsonUtils

/**
 * Holds two stores: server settings under one shared key, and local settings under a key ending in
 * the current user id, so each account keeps its own.
 */
object SettingManager: AccountCenter.InfoObserver {
    private val store = MMKVHolder.openMmkv("setting.spf")

    @Volatile
    var settings: Settings? = null
    private set

    @Volatile
    var localSettings: LocalSettings? = null
    private set

    fun saveLocalSettings(newLocalSettings: LocalSettings?) {
        localSettings = newLocalSettings
        if (newLocalSettings != null) {
            // The key depends on the user id at call time, so saving before login or after a
            // switch writes under that id.
            this.store.putString("local_settings_" + AccountCenter.userId, JsonUtils.toJson3(newLocalSettings))
            this.store.apply()
        } else {
            this.store.remove("local_settings_" + AccountCenter.userId)
            this.store.apply()
        }
    }

    fun saveSettings(newSettings: Settings?) {
        settings = newSettings
        if (newSettings != null) {
            this.store.putString("settings", JsonUtils.toJson3(newSettings))
            this.store.apply()
        } else {
            this.store.remove("settings")
            this.store.apply()
        }
    }

    fun sync() {
        if (AccountCenter.isLoggedIn && !AccountCenter.userId.isBlank()) {
            requestGlobal({ ApiClient.service().fetchSettings() }, ErrorCallback(3), ResultSinkCallback(7))
        }
        // Registered even when not logged in, so a later login still reaches onLoginSuccess.
        AccountCenter.addInfoObserver(this)
    }

    override fun onLoginSuccess(): Boolean {
        requestGlobal(
            { ApiClient.service().fetchSettings() },
            ResultCallback(7),
            ResultSinkCallback(7))

        // Local settings are reloaded for the account that just logged in; if they are missing or
        // unparsable, a default is stored in their place.
        val str = this.store.getString("local_settings_" + AccountCenter.userId, null)
        val localSettings = if (str != null) {
            try {
                JsonUtils.fromJson(str, LocalSettings::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (localSettings != null) {
            saveLocalSettings(localSettings)
            return false
        }
        saveLocalSettings(LocalSettings())
        return false
    }

    override fun onInfoUpdate(info: AccountInfo?): Boolean {
        return false
    }

    override fun onLogout(error: APException?): Boolean {
        // Only the server settings are dropped; the user's local settings stay stored for their
        // next login.
        saveSettings(null)
        return false
    }

    init {
        val str = this.store.getString("settings", null)
        if (str != null) {
            try {
                // If parsing fails, settings stay null and the stored string is kept.
                saveSettings(JsonUtils.fromJson(str, Settings::class.java))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Without a logged-in user with a non-blank id there is no per-user key to read, so
        // defaults are used.
        val localSettings = if (AccountCenter.isLoggedIn && !AccountCenter.userId.isBlank()) {
            val str2 = this.store.getString("local_settings_" + AccountCenter.userId, null)
            if (str2 != null) {
                try {
                    JsonUtils.fromJson(str2, LocalSettings::class.java)
                } catch (e2: Throwable) {
                    e2.printStackTrace()
                    null
                }
            } else {
                null
            } ?: LocalSettings()
        } else {
            LocalSettings()
        }
        saveLocalSettings(localSettings)
    }
}
