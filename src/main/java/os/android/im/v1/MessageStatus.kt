package os.android.im.v1

/**
 * Dispatch state of the IM message manager's queue.
 */
enum class MessageStatus {
    IDLE,

    /** A message has been taken from the queue and is being dispatched. */
    BUSY,
}
