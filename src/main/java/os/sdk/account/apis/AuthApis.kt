/*
 * Account authentication calls, all sent through one lazily created Oauth2Client that holds the
 * current credentials. Sign-in, provider sign-in and sign-up post their request, receive
 * Credentials and store them on the client, so later token lookups use that session.
 * getAccessToken reads valid credentials from the client and clears them when the server rejects
 * the grant. signOut starts the server call in the background and waits only for the local
 * clearing. checkUserExists turns one error code into false.
 */
package os.sdk.account.apis

import app.globals.AppContext
import app.log.AppLog
import app.net.RequestOptions
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.sdk.account.bean.CheckRegisteredRequest
import os.sdk.account.bean.SignInRequest
import os.sdk.account.bean.SignInWithProviderRequest
import os.sdk.account.bean.SignUpRequest
import os.sdk.account.oauth.Credentials
import os.sdk.account.oauth.Oauth2Client
import os.sdk.common.APException

object AuthApis {

    /**
     * The client's own retrying refresh runs on the IO dispatcher.
     */
    suspend fun refreshToken() {
        withContext(Dispatchers.IO) {
            client.refreshTokenWithRetry()
        }
    }

    suspend fun getAccessToken(): String {
        return withContext(Dispatchers.IO) {
            val credentials: Credentials = try {
                client.getValidCredentials()
            } catch (e: APException) {
                // Clearing here leaves the app signed out after a rejected grant, and the
                // exception still reaches the caller.
                if ("invalid_grant" == e.error || "unauthenticated" == e.error) {
                    client.updateCredentials(null)
                }
                throw e
            }
            credentials.accessToken
        }
    }

    suspend fun signOut() {
        (AuthApis.client.credentials)?.let { user->
            if(user.isEmpty){
                // Returns from signOut itself, since let is inlined; the elvis also returns when
                // there are no credentials at all.
                return
            }
        }?:return

        // The sign-out request runs on its own; only the local credential reset is awaited
        AppContext.appViewModel!!.viewModelScope.launch {
            runCatching {
                request<Unit>(
                    "/au/signOut",
                    RequestOptions(Unit::class.java).apply {
                        method = "POST"
                        body = Any()
                    }
                )
            }.onFailure {
                AppLog.error("AuthApis", "signOut request error：$it")
            }
        }

        AppContext.appViewModel!!.viewModelScope.launch {
            // Clearing waits 100 ms after the sign-out coroutine is launched, and join makes
            // signOut return once the clear is done, whatever happens to the request.
            delay(100)
            AuthApis.client.updateCredentials(null)
        }.join()
    }

    suspend fun checkUserExists(request: CheckRegisteredRequest): Boolean {
        return try {
            AuthApis.request<Unit>(
                "/au/checkRegistered", RequestOptions(Unit::class.java).apply {
                    method = "POST"
                    body = request
                }
            )
            // Any successful response means the account is registered.
            true
        } catch (e: APException) {
            // Error "5" means not found and yields false; every other error propagates.
            if ("5" == e.error) {
                // not found
                AppLog.debug("AuthApis", "checkUser not found")
                false
            } else {
                throw e
            }
        }
    }

    suspend fun signIn(request: SignInRequest) {
        val session: Credentials = AuthApis.request<Credentials>(
            "/au/signIn", RequestOptions(Credentials::class.java).apply {
                method = "POST"
                body = request
            }
        )
        AuthApis.client.updateCredentials(session)
    }

    suspend fun signInWithProvider(request: SignInWithProviderRequest){
        val session: Credentials = AuthApis.request<Credentials>(
            "/au/signInWithProvider", RequestOptions(Credentials::class.java).apply {
                method = "POST"
                body = request
            }
        )
        client.updateCredentials(session)
    }

    suspend fun signUp(request: SignUpRequest) {
        val session: Credentials =  AuthApis.request<Credentials>(
            "/au/signUp", RequestOptions(Credentials::class.java).apply {
                method = "POST"
                body = request
            }
        )
        AuthApis.client.updateCredentials(session)
    }


    /**
     * Created on first use and shared by every call in this object.
     */
    val client: Oauth2Client by lazy { Oauth2Client() }

    /**
     * Every request here goes through the shared client, typed by the class given in options.
     */
    private suspend fun <T : Any> request(
        path: String, options: RequestOptions<T>,
    ): T {
        return AuthApis.client.request(path, options)
    }

}
