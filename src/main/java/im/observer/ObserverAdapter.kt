/*
 * Wraps an IMClient.IMObserver as an ImObserver. Each callback is passed through unchanged, and
 * any Exception it throws is caught and logged under the tag "tag_imObserverAdapter", so the code
 * that dispatches the callback never sees it. Equality and hashing follow the wrapped observer, so
 * two adapters built around the same observer instance count as one wherever observers are
 * deduplicated or removed by equals.
 */
package im.observer

import app.log.AppLog
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.bean.OSIMSession
import os.android.im.v1.SessionCategory

/**
 * 兼容包装类 - 保持对旧接口的支持
 */
class ObserverAdapter(private val legacyObserver: IMClient.IMObserver) : ImObserver {
    override fun onUnreadChanged(unreadCount: Long) {
        // The exception is swallowed after logging. Errors such as OutOfMemoryError are not
        // Exceptions, so they still reach the caller.
        try {
            legacyObserver.onUnreadChanged(unreadCount)
        } catch (e: Exception) {
            // Only this callback also prints the stack trace to standard error before logging it.
            e.printStackTrace()
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onUnreadChanged failed", e)
        }
    }

    override fun onMessageArrived(message: OSIMMessage) {
        try {
            legacyObserver.onMessageArrived(message)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onMessageArrived failed", e)
        }
    }

    /**
     * A null message is passed on as is; the wrapped observer must accept it.
     */
    override fun onMessageSent(message: OSIMMessage?) {
        try {
            legacyObserver.onMessageSent(message)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onMessageSent failed", e)
        }
    }

    override fun onSendMessageResponse(response: OSIMSendMessageResponse) {
        try {
            legacyObserver.onSendMessageResponse(response)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onSendMessageResponse failed", e)
        }
    }

    override fun onSessionListChanged(sessionCategory: SessionCategory, sessionList: List<OSIMSession>) {
        try {
            legacyObserver.onSessionListChanged(sessionCategory, sessionList)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onSessionListChanged failed", e)
        }
    }

    /**
     * Compares the wrapped observers by reference, not by their own equals. Two distinct observers
     * that are equals to each other therefore give unequal adapters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObserverAdapter) return false
        return this.legacyObserver === other.legacyObserver
    }

    override fun onClientStateChanged(state: Int) {
        try {
            legacyObserver.onClientStateChanged(state)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onClientStateChanged failed", e)
        }
    }

    override fun onMessageDelete(messageId: String) {
        try {
            legacyObserver.onMessageDelete(messageId)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onMessageDelete failed", e)
        }
    }

    override fun onUpdateMessage(message: OSIMMessage) {
        try {
            legacyObserver.onUpdateMessage(message)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onUpdateMessage failed", e)
        }
    }

    /**
     * This agrees with equals, because equal adapters hold the very same observer and so share its
     * hash code.
     */
    override fun hashCode(): Int {
        return legacyObserver.hashCode()
    }

    override fun onCommandMessageReceived(message: OSIMMessage) {
        try {
            legacyObserver.onCommandMessageReceived(message)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("tag_im" + "ObserverAdapter", "onCommandMessageReceived failed", e)
        }
    }
}
