/*
 * Repeats processQueuedMessages passes with ackConfig.maxWaitMs between them until the scope stops
 * being active or a throwable escapes. Cancellation logs a warning, other errors log the
 * throwable, and finally always logs completion.
 */
package os.android.im.v1

import app.log.AppLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runAckTimer() {
    val subTag = "tag_im" + "_v2_ack"
    try {
        while (isActive) {
            ReceivedMessageAckHandler.processQueuedMessages()
            // Cancellation during this delay throws, which ends the loop through the catch.
            delay(ReceivedMessageAckHandler.ackConfig.maxWaitMs)
        }
    } catch (t: Throwable) {
        if (t !is CancellationException) {
            AppLog.errorWithThrowable(
                subTag,
                "Ack Timer error",
                t
            )
        } else {
            AppLog.warn(subTag, "Ack Timer job was canceled")
        }
    } finally {
        AppLog.warn(subTag, "Ack Timer job finished")
    }
}
