/*
 * A coroutine exception handler that logs any uncaught exception from banner display work as an
 * error, registered under whatever context key the caller supplies.
 */
package app.family4

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.logging.Logger

class BannerErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.logError("banner show error: $exception")
    }
}
