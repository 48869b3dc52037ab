/*
 * Delivers IM events to every observer in a shared set. Each notify method wraps one observer
 * callback in a lambda and passes it to notifyObservers. That method copies the set and runs the
 * callbacks on a scope that allows one task at a time, so events arrive in call order. A failing
 * observer is logged and the rest are still notified.
 */
package os.android.im.v1

import app.log.AppLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import im.observer.ImObserver
import im.observer.ObserverAdapter
import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.bean.OSIMSession

/**
 * 观察者管理器
 * 负责管理和通知所有 IM 观察者
 */
class ObserverManager {

    /**
     * The synchronized wrapper guards single add and remove calls; notifyObservers iterates over a
     * copy instead of this set.
     */
    val observers: MutableSet<ImObserver> = Collections.synchronizedSet(mutableSetOf())
    /**
     * WeakHashMap holds keys weakly, so an entry drops once its IMClient.IMObserver is otherwise
     * unreachable.
     */
    val clientObservers: MutableMap<IMClient.IMObserver, ObserverAdapter> =
        Collections.synchronizedMap(WeakHashMap())

    // 异常处理器
    private class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        // Only logs. SupervisorJob keeps one failed launch from cancelling the scope or later
        // notifications.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.errorWithThrowable("ObserverManager", "ObserverManager exception", exception)
        }
    }

    /** Notifications run one at a time, in the order they are made (messages reach observers in their order). */
    private val scope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + ExceptionHandler(CoroutineExceptionHandler.Key))

    fun notifyClientStateChanged(state: Int) {
        notifyObservers { it.onClientStateChanged(state) }
    }

    fun notifyCommandMessageReceived(message: OSIMMessage) {
        notifyObservers { it.onCommandMessageReceived(message) }
    }

    fun notifyMessageArrived(message: OSIMMessage) {
        notifyObservers { it.onMessageArrived(message) }
    }

    fun notifyMessageDelete(messageId: String) {
        notifyObservers { it.onMessageDelete(messageId) }
    }

    fun notifyObservers(block: suspend (ImObserver) -> Unit) {
        // The copy lets observers be added or removed while a notification runs. An observer added
        // after this line misses this event.
        val snapshot = observers.toList()
        this.scope.launch {
            snapshot.forEach {
                // Each observer gets its own catch: with observers A, B and C, if B throws, C is
                // still notified.
                try {
                    block(it)
                } catch (e: Exception) {
                    AppLog.errorWithThrowable("tag_im" + "ObserverManager", "Notify observer failed: ${e.message}", e)
                }
            }
        }
    }

    fun notifyMessageSent(message: OSIMMessage?) {
        notifyObservers { it.onMessageSent(message) }
    }

    fun notifySendMessageResponse(response: OSIMSendMessageResponse) {
        notifyObservers { it.onSendMessageResponse(response) }
    }

    fun notifySessionListChanged(category: SessionCategory, sessions: List<OSIMSession>) {
        notifyObservers { it.onSessionListChanged(category, sessions) }
    }

    fun notifyUnreadChanged(unreadCount: Long) {
        notifyObservers { it.onUnreadChanged(unreadCount) }
    }

    fun notifyUpdateMessage(message: OSIMMessage) {
        notifyObservers { it.onUpdateMessage(message) }
    }

}
