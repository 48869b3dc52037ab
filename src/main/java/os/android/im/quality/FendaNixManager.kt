package os.android.im.quality

import android.os.SystemClock
import app.log.AppLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSendMessageResponse

/**
 * Message quality monitor in simple mode: times each send from publish to the server's reply and
 * counts sends, failures and arrivals, in the log only.
 */
object FendaNixManager {
    private const val TAG = "tag_im_quality"
    private val sending = ConcurrentHashMap<String, Long>()
    private val sent = AtomicLong()
    private val failed = AtomicLong()
    private val received = AtomicLong()

    fun monitorSendMessageAction(message: OSIMMessage) {
        message.localId?.let { sending[it] = SystemClock.elapsedRealtime() }
        sent.incrementAndGet()
    }

    fun monitorSendMessageResponse(response: OSIMSendMessageResponse) {
        val start = sending.remove(response.localId) ?: return
        if (response.responseCode != 0) failed.incrementAndGet()
        AppLog.info(TAG, "send ${response.localId} answered ${response.responseCode} in ${SystemClock.elapsedRealtime() - start} ms (sent ${sent.get()}, failed ${failed.get()}, received ${received.get()})")
    }

    fun monitorReceiveMessage() {
        received.incrementAndGet()
    }

    /** Status 2 (failed before any reply) ends the send's timing. */
    fun updateMessageStatus(status: Int, message: OSIMMessage) {
        if (status == OSIMMessage.STATUS_FAILED && message.localId?.let { sending.remove(it) } != null) {
            failed.incrementAndGet()
            AppLog.warn(TAG, "send ${message.localId} failed without reply")
        }
    }
}
