/*
 * Runs one processQueuedMessages pass on demand, outside the timer loop.
 */
package os.android.im.v1

internal suspend fun onMessageArrivedAction() {
    ReceivedMessageAckHandler.processQueuedMessages()
}
