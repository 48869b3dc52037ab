/*
 * Okio timeout for a socket. When it fires, timedOut closes the socket so that a blocked read or
 * write ends. Callers then see a SocketTimeoutException with the message "timeout", which wraps
 * the original cause when there is one.
 */
package app.io

import app.util.CommonUtils
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import okio.AsyncTimeout

internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    private val logger = Logger.getLogger("okio.Okio")

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        // Close failures are logged, not thrown, since timedOut runs on Okio's watchdog thread.
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only the Android getsockname assertion recognized by CommonUtils is logged and
            // swallowed. Any other AssertionError is rethrown.
            if (CommonUtils.isAndroidGetsocknameError(e)) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
