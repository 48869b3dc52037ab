/*
 * Adds to every outgoing request a bearer Authorization header built from the account center's
 * current access token and a JSON Content-Type, replacing any values those headers already had,
 * before passing the request down the chain.
 */
package app.network.auth

import okhttp3.Interceptor
import okhttp3.Response
import os.social.android.account.AccountCenter

class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        AccountCenter.javaClass
        val token = AccountCenter.getAccessToken()
        builder.header("Authorization", "Bearer $token")
        builder.header("Content-Type", "application/json")
        builder.build()
        return chain.proceed(builder.build())
    }
}
