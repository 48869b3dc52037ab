package os.android.im.v1

/**
 * Dispatch state of the IM message manager's queue.
 */
enum class MessageStatus {
    IDLE,
}
