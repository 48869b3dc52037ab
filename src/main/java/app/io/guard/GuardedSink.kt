/*
 * Wraps an okio sink so that an I/O failure goes to a callback instead of being thrown to the
 * caller, and the stream then stays silent.
 */
package app.io.guard

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

// Forwards to the delegate until an IOException occurs; after that, writes are discarded and close/flush do nothing.
class GuardedSink(delegate: Sink, private val onException: (IOException) -> Unit) :
    ForwardingSink(delegate) {

    /**
     * Set by the first IOException from write, close or flush and never reset, so onException
     * fires at most once per instance.
     */
    private var hasErrors = false

    override fun write(appByteBuffer: Buffer, byteCount: Long) {
        if (hasErrors) {
            // The source still has byteCount bytes removed, as the okio Sink contract requires, so
            // callers that drain the buffer in a loop do not stall.
            appByteBuffer.skip(byteCount)
            return
        }
        try {
            super.write(appByteBuffer, byteCount)
        } catch (iOException: IOException) {
            hasErrors = true
            // The exception is swallowed after reporting, so the caller's write returns normally.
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
