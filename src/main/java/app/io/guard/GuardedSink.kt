package app.io.guard

import app.io.f_2
import app.io.k
import app.io.y_2
import java.io.IOException

// Forwards to the delegate until an IOException occurs; after that, writes are discarded and close/flush do nothing.
class GuardedSink(delegate: y_2, private val onException: (IOException) -> Unit) :
    k(delegate) {

    /**
     * Set by the first IOException from write, close or flush and never cleared, so every later
     * call returns early.
     */
    private var hasErrors = false

    override fun P(appByteBuffer: f_2, byteCount: Long) {
        if (hasErrors) {
            appByteBuffer.S(byteCount)
            return
        }
        try {
            super.P(appByteBuffer, byteCount)
        } catch (iOException: IOException) {
            hasErrors = true
            // Only the first IOException reaches onException; the exception is never rethrown to
            // the caller.
            onException.invoke(iOException)
        }
    }

    override fun close() {
        if (hasErrors) {
            return
        }
        try {
            super.close()
        } catch (iOException: IOException) {
            hasErrors = true
            onException.invoke(iOException)
        }
    }

    override fun flush() {
        if (hasErrors) {
            return
        }
        try {
            super.flush()
        } catch (iOException: IOException) {
            hasErrors = true
            onException.invoke(iOException)
        }
    }
}
