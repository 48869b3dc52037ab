/*
 * Holds the process-wide login state. The first init builds the API origin manager and installs a
 * token provider that reads the access token through the lazily created AuthApis. Registered
 * logout listeners are told about logouts through dispatch.
 */
package os.sdk.account.platform

import account.LoginOption
import account.LogoutListener
import app.log.AppLog
import core.TokenConfig
import os.sdk.common.ApiOriginManager
import os.sdk.account.apis.AuthApis

object LoginApiProxy {
    @Volatile
    var inited = false

    val listeners = mutableListOf<LogoutListener>()
    val apisLazy = lazy { AuthApis }

    lateinit var apiOriginManager: ApiOriginManager

    val apis: AuthApis get() = apisLazy.value

    @Synchronized
    fun addListener(listener: LogoutListener) {
        listeners.add(listener)
    }

    /**
     * Only "logout" reaches listeners, each getting onLogout(null) in registration order.
     * "login-success" and any other type are logged and otherwise ignored.
     */
    fun dispatch(type: String) {
        AppLog.debug("LoginApiProxy", "dispatch type:::$type")
        for (i in 0 until listeners.size) {
            val listener = listeners[i]
            when (type) {
                "login-success" -> {
                    // listeners take no action on login
                }

                "logout" -> {
                    listener.onLogout(null)
                }
            }
        }
    }

    /**
     * Only the first call takes effect and later calls just warn. This means apiOriginManager, a
     * lateinit, is assigned once and throws if read before this runs.
     */
    fun init(option: LoginOption) {
        if (inited) {
            AppLog.warn("LoginApiProxy", "SCLoginAPI has been inited")
            return
        }
        inited = true

        apiOriginManager = ApiOriginManager(option.apiOriginList)
        TokenConfig.tokenProvider = {
            apis.getAccessToken()
        }
    }
}
