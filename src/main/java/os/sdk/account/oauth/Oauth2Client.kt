/*
 * Keeps the SDK's current OAuth credential, loading its JSON from SdkStorage when constructed and
 * saving it back after every change. getValidCredentials hands out the credential and, once it has
 * expired, refreshes it through refreshTokenWithRetry and then refreshTokenSync. refreshTokenSync
 * posts the refresh token and stores the returned credential. request wraps HTTP calls and clears
 * the credential when the server answers with an auth error. updateCredentials sets or clears the
 * credential and dispatches login or logout events, and refreshLock makes it and refreshTokenSync
 * take turns.
 */
package os.sdk.account.oauth

import app.log.AppLog
import os.sdk.network.HttpClientInstance
import app.net.HttpService
import app.net.RequestOptions
import os.sdk.account.platform.LoginApiProxy
import os.sdk.common.APException
import sdkstore.SdkStorage
import app.storage.KeyValueStore
import app.util4.JsonUtils
import java.util.concurrent.locks.ReentrantLock

class Oauth2Client {
    /**
     * Resolved lazily, so HttpClientInstance is first touched on the first request.
     */
    val requestExecutor: Lazy<HttpService> = lazy { HttpClientInstance }

    /**
     * Held by both refreshTokenSync and updateCredentials, so a refresh cannot interleave with a
     * replacement or a logout.
     */
    private val refreshLock = ReentrantLock()

    /**
     * Volatile, so readers outside the lock see the value last written under it.
     */
    @Volatile
    var credentials: Credentials? = null
        private set

    init {
        // 从本地中获取credential
        val listener: KeyValueStore? = SdkStorage.store
        val credString: String? = listener?.getString("os_sdk_credentials")
        if (credString != null) {
            try {
                // A parse failure is swallowed and leaves credentials null, which later calls
                // report as unauthenticated.
                credentials = JsonUtils.fromJson(credString, Credentials::class.java)
            } catch (e: Exception) {
            }
        }
    }

    fun getValidCredentials(): Credentials {
        // Without a refresh token an expired credential could not be renewed, so the caller gets
        // code 26 "unauthenticated" at once.
        if (credentials == null || credentials!!.refreshToken.isEmpty()) {
            AppLog.warn(
                TAG,
                "credentials is null or refresh_token is null"
            )
            throw APException(
                0,
                26,
                "unauthenticated",
                "credentials is null or refresh_token " +
                        "is null, " +
                        "localCred present: ${credentials != null}",
                null
            )
        }

        try {
            if (credentials!!.isExpired) {
                refreshTokenWithRetry()
            }
        } catch (err: APException) {
            AppLog.error(TAG, "refreshToken error: $err")
            throw err
        }

        // Checked again because a logout through updateCredentials may have cleared the field
        // meanwhile.
        if (credentials == null) {
            throw APException(0, 26, "unauthenticated", "credentials is null", null)
        }

        return credentials!!
    }

    fun refreshTokenWithRetry() {
        try {
            AppLog.debug(TAG, "refreshToken start")
            refreshTokenSync()
        } catch (err2: APException) {
            // Only "unreachable" and "internal" errors earn exactly one more attempt, and a second
            // failure propagates. Every other error is rethrown immediately.
            if ("unreachable" == err2.error || "internal" == err2.error) {
                refreshTokenSync()
            } else {
                throw err2
            }
        }
    }

    fun refreshTokenSync() {
        refreshLock.lock()
        try {
            AppLog.debug(TAG, "refreshTokenSync start")

            // Read under the lock, so a credential cleared just before the call fails here instead
            // of sending a null token.
            val refreshToken = credentials?.refreshToken
                ?: throw APException(0, 26, "unauthenticated", "credentials is null", null)

            val reqParam = mapOf("refreshToken" to refreshToken)

            val options: RequestOptions<Credentials?> =
                RequestOptions<Credentials?>(Credentials::class.java as Class<Credentials?>, method = "POST", body = reqParam)

            val credentials = requestExecutor.value.execute<Credentials?>(
                buildUrl("/au/refreshToken"),
                options
            )

            if (credentials == null) {
                throw APException(0, 26, "unauthenticated", "refresh token result is null", null)
            }
            // The field is replaced and persisted only after a non-null response, so a failed
            // refresh leaves the old credential in place.
            credentials.initExpiresAt()
            this.credentials = credentials

            val credString = JsonUtils.toJson4(credentials)
            val listener: KeyValueStore? = SdkStorage.store
            listener?.putString("os_sdk_credentials", credString)
        } finally {
            refreshLock.unlock()
        }
    }

    suspend fun <T> request(path: String, opts: RequestOptions<T>): T {
        try {
            val executor = requestExecutor.value
            return executor.request(buildUrl(path), opts)
        } catch (err: APException) {
            // Either error also clears the stored credential and dispatches "logout" through
            // updateCredentials, and the original error is still thrown to the caller.
            if ("invalid_grant" == err.error || "unauthenticated" == err.error) {
                updateCredentials(null)
            }
            throw err
        }
    }

    /**
     * 更新本地凭证
     */
    fun updateCredentials(newCredentials: Credentials?) {
        refreshLock.lock()
        try {
            if (newCredentials == null) {
                AppLog.debug(TAG, "credentials is null")
                // Clearing an already empty credential does nothing, so repeated auth failures
                // dispatch "logout" once.
                if (credentials != null) {
                    // 删除本地凭证
                    AppLog.debug(TAG, "set localCred credentials to be null")
                    credentials = null

                    val listener: KeyValueStore? = SdkStorage.store
                    listener?.clearCredentials()
                    LoginApiProxy.dispatch("logout")
                }
                return
            }

            // Computed before saving, so the persisted JSON carries expiresAt and a later reload
            // keeps the same expiry.
            newCredentials.initExpiresAt()

            credentials = newCredentials

            val content = JsonUtils.toJson4(credentials)
            val listener: KeyValueStore? = SdkStorage.store
            listener?.putString("os_sdk_credentials", content)

            LoginApiProxy.dispatch("login-success")
        } finally {
            refreshLock.unlock()
        }
    }

    companion object {
        private const val TAG: String = "Oauth2Client"
        private fun buildUrl(path: String): String {
            // A path containing a slash, such as "/au/refreshToken", gets the current origin
            // prepended. A path with no slash is returned unchanged.
            if (path.contains("/")) {
                return LoginApiProxy.apiOriginManager.origin + path
            } else {
                return path
            }
        }
    }
}
