package core

import kotlinx.coroutines.CoroutineScope

/** Where the account SDK hands AuthInterceptor its access token (set by LoginApiProxy.init). */
object TokenConfig {
    @Volatile
    var tokenProvider: (suspend CoroutineScope.() -> String)? = null
}
