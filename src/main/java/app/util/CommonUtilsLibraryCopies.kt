/*
 * One class fills three callback roles, and its companion holds stateless helpers. As a download
 * callback it keeps the PAG preload cache in step with finished downloads. As a factory it returns
 * an empty set or map chosen by kind. The companion wraps sockets and streams into sinks and
 * sources. It also canonicalizes host names: IPv6 text goes through decodeIpv6 and is written back
 * in shortest form, and other names go through IDN. Its remaining helpers render arrays, finish
 * set builders, escape protobuf bytes and test values against the segment CLOSED marker.
 */
package app.util

import collections.ArrayCollection
import com.google.protobuf.ByteString
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import repository.SessionDetailRepositoryServer
import session.SessionListManager
import app.io.Buffer
import app.io.BufferSink
import io.InputSource
import io.RealBufferedSink
import io.RealBufferedSource
import io.SinkWriter
import app.io.SocketAsyncTimeout
import io.SocketSink
import io.SocketSource
import io.Sink
import app.io.Timeout
import kotlin.collections.builders.SetBuilder
import app.log.AppLog
import os.social.android.giftknapsack.PagPlayer
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.Reason
import parser.LongParser
import segment.ListSegment
import segment.SegmentSymbols
import state.StateHolder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.IDN
import java.net.InetAddress
import java.net.Socket
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap

// R8 merged these into CommonUtils: copies of okio, OkHttp, protobuf and kotlin/kotlinx internals and the
// callbacks of a merged class, none called by the app; their types are internal to those libraries or absent, so
// this file stays in the exclusion file.
class CommonUtilsLibraryCopies(@JvmField val kind: Int) : FileDownloadCallback, SessionListManager, SessionDetailRepositoryServer {

    /**
     * A success counts only if the file exists, and then the url is marked cached. A success with
     * no file changes nothing. A failure must carry a non-null result, and only Reason.ERROR
     * removes the url from the cache; other reasons change nothing.
     */
    override fun onDownloadComplete(success: Boolean, url: String, path: String, result: DownloadResult) {
        if (success) {
            if (File(path).exists()) {
                PagPlayer.preloadCache.put(url, true)
                AppLog.info("tag_pag_common", "preload resource Download success $url")
                return
            }
        } else {
            val reason = result!!.reason
            if (reason == Reason.ERROR) {
                PagPlayer.preloadCache.remove(url)
                AppLog.error("tag_pag_common", "preload resource Download failed [reason = $reason] $url")
            }
        }
    }

    override fun onAttach() {}

    override fun onDetach() {}

    // Creates the empty container that matches this instance's kind.
    override fun construct(): Any {
        // Kind 12 gives an insertion-ordered set, kind 13 a sorted concurrent map, and any other
        // kind an insertion-ordered map.
        return when (kind) {
            12 -> LinkedHashSet<Any?>()
            13 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    companion object {
        @JvmField
        var holder: StateHolder? = null

        @JvmStatic
        @Throws(IOException::class)
        fun newSocketSink(socket: Socket): SocketSink {
            // The same timeout object is handed to both the inner writer and the returned sink.
            val timeout = SocketAsyncTimeout(socket)
            val sink = SinkWriter(socket.getOutputStream(), timeout)
            return SocketSink(timeout, sink)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun newSocketSource(socket: Socket): SocketSource {
            // This mirrors newSocketSink: the reader and the returned source share one timeout
            // object.
            val timeout = SocketAsyncTimeout(socket)
            val source = InputSource(socket.getInputStream(), timeout)
            return SocketSource(timeout, source)
        }

        @JvmStatic
        fun newInputSource(input: InputStream): InputSource {
            // A plain stream gets a new Timeout rather than one bound to a socket.
            return InputSource(input, Timeout())
        }

        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            // If the input contains a :, it’s an IPv6 address.
            if (host.indexOf(':') != -1) {
                // If the input is encased in square braces "[...]", drop 'em.
                val inetAddress: InetAddress? = if (host.startsWith("[") && host.endsWith("]")) {
                    // Parsing from index 1 to length - 1 skips the brackets, so "[::1]" is read as
                    // "::1".
                    decodeIpv6(1, host.length - 1, host)
                } else {
                    decodeIpv6(0, host.length, host)
                }
                // Text that does not parse as IPv6 gives null rather than an exception.
                inetAddress ?: return null
                val address = inetAddress.address
                if (address.size == 16) {
                    // Find the longest run of at least two zero groups, to be written as "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var runStart = 0
                    while (runStart < address.size) {
                        var runEnd = runStart
                        // runEnd is always even, so runEnd + 1 stays inside the 16 bytes while
                        // runEnd < 16.
                        while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                            runEnd += 2
                        }
                        val runLength = runEnd - runStart
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart
                            longestRunLength = runLength
                        }
                        // Stepping two past the run's end also skips the non-zero group that ended
                        // it.
                        runStart = runEnd + 2
                    }

                    val result = Buffer()
                    var i = 0
                    while (i < address.size) {
                        // Example: "[::1]" decodes to 15 zero bytes and then a 1. The run has
                        // offset 0 and length 14, so one ':' is written and i jumps to 14. Then
                        // ':' and group 1 follow, giving "::1".
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            // A run that reaches the end needs a second colon. For "1::" the code
                            // writes 1, then ':', i reaches 16, and one more ':' is written.
                            if (i == 16) result.writeByte(':'.code)
                        } else {
                            if (i > 0) result.writeByte(':'.code)
                            // Each group joins its two bytes big-endian; for example bytes 0x12
                            // and 0x34 give 0x1234.
                            val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                            result.writeHex(group.toLong())
                            i += 2
                        }
                    }
                    return result.readUtf8()
                }
                if (address.size == 4) {
                    return inetAddress.hostAddress
                }
                throw AssertionError("Invalid IPv6 address: '$host'")
            }

            try {
                // Other names are converted to ASCII and lowercased with Locale.US, so
                // "Example.COM" becomes "example.com" whatever the device locale.
                val result = IDN.toASCII(host).lowercase(Locale.US)

                // The code rejects an empty result, and also any control character, any character
                // from DEL upward, or any of the listed delimiters.
                if (result.isEmpty()) return null

                for (element in result) {
                    if (element <= '\u001f' ||
                        element >= '\u007f' ||
                        " #%/:?@[\\]".indexOf(element) != -1
                    ) {
                        return null
                    }
                }

                return result
            } catch (e: IllegalArgumentException) {
                // IDN.toASCII throws IllegalArgumentException for a name it can't convert, and
                // that case also returns null.
                return null
            }
        }

        @JvmStatic
        fun <T> arrayToString(
            array: Array<T>,
            offset: Int,
            length: Int,
            collection: ArrayCollection<*>
        ): String {
            // The capacity is a guess of brackets plus about three characters per element; the
            // builder grows if elements are longer.
            val result = StringBuilder(2 + 3 * length)
            result.append("[")
            for (i in 0 until length) {
                if (i > 0) result.append(", ")
                val element = array[offset + i]
                // An element that is the collection itself is printed as a placeholder instead of
                // rendering itself. For example, [1, self] with length 2 gives "[1, (this
                // Collection)]".
                if (element === collection) {
                    result.append("(this Collection)")
                } else {
                    result.append(element)
                }
            }
            result.append("]")
            return result.toString()
        }

        @JvmStatic
        fun toBufferedSink(sink: BufferSink): RealBufferedSink {
            return RealBufferedSink(sink)
        }

        @JvmStatic
        fun toBufferedSource(source: Sink): RealBufferedSource {
            return RealBufferedSource(source)
        }

        @JvmStatic
        fun <E> buildSet(builder: SetBuilder<E>): Set<E> {
            builder.a.b()
            @Suppress("UNCHECKED_CAST")
            return if (builder.size > 0) builder else SetBuilder.b as Set<E>
        }

        @JvmStatic
        fun decodeIpv6(pos: Int, limit: Int, input: String): InetAddress? {
            // b is the next byte to fill in the 16-byte result. compress is the byte offset just
            // after a "::", or -1 if there is none. groupOffset is where the current group's text
            // starts.
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = pos

            while (i < limit) {
                // If all 16 bytes are filled and input remains, there are too many groups.
                if (b == 16) return null

                // Read a delimiter.
                if (i + 2 <= limit && input.startsWith("::", i)) {
                    // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                    if (compress != -1) return null
                    // A "::" stands for at least one zero group, so two bytes are skipped at once.
                    // compress marks where the bytes written after it begin, and a second "::" is
                    // rejected.
                    b += 2
                    compress = b
                    // A "::" at the very end leaves no group to read, so parsing stops here.
                    if (i + 2 == limit) break
                    groupOffset = i + 2
                } else {
                    if (b != 0) {
                        // Group separator ":" delimiter.
                        if (!input.startsWith(":", i)) {
                            // A '.' after a group means that group began an embedded IPv4 address.
                            // Its two bytes are overwritten by re-reading the text from
                            // groupOffset as decimal parts.
                            if (input.startsWith(".", i)) {
                                // Read an IPv4 address in place of the last group.
                                var addressOffset = b - 2
                                val addressStart = addressOffset
                                var position = groupOffset
                                while (position < limit) {
                                    if (addressOffset == 16) return null

                                    // Make sure delimiter '.' between each IPv4 part
                                    if (addressOffset != addressStart) {
                                        if (input[position] != '.') return null
                                        position++
                                    }

                                    // Parse IPv4 part value
                                    var partValue = 0
                                    var partEnd = position
                                    while (partEnd < limit) {
                                        val c = input[partEnd]
                                        if (c < '0' || c > '9') break
                                        // Disallow leading zeroes.
                                        if (partValue == 0 && position != partEnd) return null
                                        partValue = partValue * 10 + c.code - 48
                                        if (partValue > 255) return null
                                        partEnd++
                                    }
                                    if (partEnd - position == 0) return null

                                    // Save value
                                    address[addressOffset++] = partValue.toByte()
                                    position = partEnd
                                }
                                // Check if IPv4 has 4 parts
                                if (addressOffset == b + 2) {
                                    b += 2
                                    break
                                }
                            }
                            return null
                        }
                        i++
                    }
                    groupOffset = i
                }

                // Read a group, one to four hex digits.
                var groupValue = 0
                i = groupOffset
                while (i < limit) {
                    val hexDigit = LongParser.parseHexDigit(input[i])
                    if (hexDigit == -1) break
                    groupValue = (groupValue shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // A group holds one to four hex digits, so "12345" or an empty group between
                // single colons is rejected.
                if (groupLength == 0 || groupLength > 4) return null

                // Group with zero extensions, convert to 2 bytes.
                address[b++] = ((groupValue ushr 8) and 0xff).toByte()
                address[b++] = (groupValue and 0xff).toByte()
            }

            // Fewer than 16 bytes is valid only with a "::". The bytes written after it move to
            // the end and the gap is zeroed. Example: for "1::2", b is 6 and compress is 4, so
            // bytes 4-5 move to 14-15 and bytes 4-13 become zero.
            if (b != 16) {
                // Expand implied compression symbol to explicit 0's.
                if (compress == -1) return null
                System.arraycopy(address, compress, address, 16 - (b - compress), b - compress)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            // Bytes are signed, so any byte above 0x7F is negative and falls to the octal branch.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.byteAt(i)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Octal escape of the raw byte.
                            builder.append('\\')
                            // The output is three octal digits from the low eight bits. Byte 0x01
                            // gives \001, and byte 0xFF (signed -1) gives \377, because the masks
                            // drop the sign extension.
                            builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getSegment(value: Any?): ListSegment<*> {
            // CLOSED is a marker, not a segment. Asking it for a segment throws
            // IllegalStateException instead of failing the cast.
            if (value === SegmentSymbols.CLOSED) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as ListSegment<*>
        }

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            // This is an identity comparison with the marker, so any other value, null included,
            // is not closed.
            return value === SegmentSymbols.CLOSED
        }
    }
}
