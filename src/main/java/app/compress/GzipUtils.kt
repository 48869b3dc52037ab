/*
 * Converts text to gzip bytes and back in UTF-8, and returns null for any failure.
 */
package app.compress

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Gzip for IM payloads: null when the data cannot be (de)compressed.
 */
object GzipUtils {
    @JvmStatic
    fun compress(text: String): ByteArray? = runCatching {
        // Bytes are read only after use closes the gzip stream, which writes the trailer first.
        ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray(Charsets.UTF_8)) } }.toByteArray()
    }.getOrNull()

    @JvmStatic
    fun ungzip(bytes: ByteArray): String? = runCatching {
        // Bad or cut-off gzip data throws inside runCatching and gives null.
        GZIPInputStream(bytes.inputStream()).use { String(it.readBytes(), Charsets.UTF_8) }
    }.getOrNull()
}
