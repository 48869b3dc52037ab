/*
 * Coroutine exception handler registered under the key its caller supplies. handleException only
 * writes the throwable to AppLog with a fixed tag and prefix. It does not rethrow the error or
 * cancel anything.
 */
package session

import app.log.AppLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// 会话更新协程的异常处理，只记录错误
class SessionErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        AppLog.errorWithThrowable("SessionErrorHandler", "update session error1: ", throwable)
    }
}
