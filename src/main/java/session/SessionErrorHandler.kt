package session

import androidx.media3.exoplayer.offline.c_2
import b7.s_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// 会话更新协程的异常处理，只记录错误
class SessionErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), s_2 {

    /**
     * Only logs the failure; nothing here rethrows or retries it.
     */
    override fun G(throwable: Throwable, context: CoroutineContext) {
        c_2.k("update session error1: ", throwable, null)
    }
}
