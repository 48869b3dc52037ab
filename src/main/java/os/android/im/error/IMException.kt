package os.android.im.error

/**
 * A failed IM request, carrying the server's message.
 */
class IMException(message: String?) : Exception(message)
