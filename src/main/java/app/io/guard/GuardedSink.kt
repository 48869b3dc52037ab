package app.io.guard

import okio.Buffer as f_2
import okio.ForwardingSink as k
import okio.Sink as y_2
import java.io.IOException

// Forwards to the delegate until an IOException occurs; after that, writes are discarded and close/flush do nothing.
class GuardedSink(delegate: y_2, private val onException: (IOException) -> Unit) :
    k(delegate) {

    /**
     * Set by the first IOException from write, close or flush and never cleared, so every later
     * call returns early.
     */
    private var hasErrors = false

    override fun write(appByteBuffer: f_2, byteCount: Long) {
        if (hasErrors) {
            appByteBuffer.skip(byteCount)
            return
        }
        try {
            super.write(appByteBuffer, byteCount)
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
