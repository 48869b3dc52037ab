package app.io

import java.io.Closeable
import java.io.Flushable
import okio.Buffer
import okio.Timeout

/**
 * Closeable, so a sink can be used with Kotlin's use block.
 */
interface BufferSink : Flushable, Closeable {
    fun write(source: Buffer, byteCount: Long)
    override fun flush()
    /** Returns the timeout for this sink.  */
    fun timeout(): Timeout

    override fun close()
}
