/*
 * Groups unrelated static helpers with process-wide mutable settings in the companion object of a
 * class whose only instance state is an integer. The companion fields are plain @JvmField vars
 * with no synchronization, so every caller reads and writes one shared copy. The helpers keep no
 * state: each takes its input, passes it to AppLog, the standard library or Android assets, and
 * returns a result without reading or writing the shared fields.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.log.AppLog
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale

class CommonUtils(@JvmField val kind: Int) {

    companion object {
        @JvmField
        var initialized = false

        @JvmField
        var paused = false

        @JvmField
        var lastText = ""

        @JvmField
        var firstLaunch = true

        @JvmField
        var selectedId: String? = null

        @JvmField
        var autoPlay = true

        @JvmField
        var pendingText: String? = null

        @JvmField
        var alignment = "Left"

        @JvmField
        var smallSize = 10

        @JvmField
        var mediumSize = 20

        @JvmField
        var largeSize = 30

        @JvmField
        var count = 0

        @JvmField
        var extra = ""

        @JvmField
        var timestamp = 0L

        @JvmField
        var active = false

        @JvmStatic
        fun logCylaRa(msg: String) {
            // Uses the same tag as warnCylaRa, so both levels can be filtered together.
            AppLog.debug("tag_audio_room", msg)
        }

        @JvmStatic
        fun warnCylaRa(msg: String) {
            AppLog.warn("tag_audio_room", msg)
        }

        @JvmStatic
        fun logGiftBoard(msg: String) {
            AppLog.debug("tag_gift_board", msg)
        }

        @JvmStatic
        fun logGlobalError(msg: String, e: Throwable?) {
            // With a throwable, the message and the throwable are logged together. The early
            // return keeps the plain error call below from logging a second time.
            if (e != null) {
                AppLog.errorWithThrowable("tag_error_global", msg, e)
                return
            }
            AppLog.error("tag_error_global", msg)
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is case-sensitive, so "get" returns true; every method other than
            // exactly GET or HEAD is treated as allowing a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun appendToList(list: Any?, item: Any?): Any? {
            // Builds a list lazily: null plus an item yields the item itself, an ArrayList is
            // changed in place and returned, and any other value is wrapped with the item in a new
            // list. Example: null then "a" gives "a", then "b" gives [a, b], then "c" is appended
            // to that same list. A list that is not an ArrayList counts as one element and is not
            // merged.
            if (list == null) return item
            if (list is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (list as ArrayList<Any?>).add(item)
                return list
            }
            val result = ArrayList<Any?>(4)
            result.add(list)
            result.add(item)
            return result
        }

        @JvmStatic
        fun nullOutRange(array: Array<Any?>, from: Int, to: Int) {
            // Clears indices from inclusive to exclusive; from >= to does nothing, and an index
            // outside the array throws.
            for (i in from until to) {
                array[i] = null
            }
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        @JvmStatic
        fun compareElements(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // True only when the slice array[offset, offset+length) has the size of other and
            // equal elements pairwise. Example: offset 2 and length 3 compare array[2..4] with
            // other[0..2].
            if (length == other.size) {
                for (i in 0 until length) {
                    if (array[offset + i] != other[i]) return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(from: InputStream, to: OutputStream) {
            val buffer = ByteArray(8192)
            var read = from.read(buffer)
            // Loops until read returns -1. Neither stream is closed or flushed here; that is left
            // to the caller.
            while (read >= 0) {
                to.write(buffer, 0, read)
                read = from.read(buffer)
            }
        }

        @JvmStatic
        fun join(first: String?, second: String?): String {
            // A null argument appears as the text "null", so join(null, "x") gives "nullx".
            return "$first$second"
        }

        @JvmStatic
        fun newBuilder(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun toFileOrNull(path: String?): File? {
            // Returns null for a null, empty or all-whitespace path. Any non-whitespace character
            // gives a File of the unchanged path, surrounding spaces included.
            if (path != null) {
                for (c in path) {
                    if (!Character.isWhitespace(c)) {
                        return File(path)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            // Date and time styles run 0 to 3 from longest to shortest. For example, (3, 3) gives
            // "M/d/yy h:mm a".
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                // Time styles 0 and 1 share one pattern, and both include the zone.
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = builder.append(timePattern).toString()
            // Locale.US fixes the month, weekday and AM/PM names whatever the device locale is.
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun isAndroidGetsocknameError(e: AssertionError): Boolean {
            // Only an error that has a cause and whose message contains the phrase counts; the
            // same message without a cause returns false.
            if (e.cause != null) {
                val message = e.message
                if (message != null && message.contains("getsockname failed")) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun assetExists(context: Context?, path: String?): Boolean {
            val empty = TextUtils.isEmpty(path)
            var noEntries = false
            if (!empty && context != null) {
                try {
                    // If the path opens as an asset file, it exists, and the stream is closed at
                    // once.
                    val stream = context.assets.open(path!!)
                    stream.close()
                    return true
                } catch (e: Throwable) {
                    // Not a file; check whether it is a non-empty folder.
                    try {
                        // A folder counts only when list returns at least one entry; a failure
                        // here returns false.
                        val entries = context.assets.list(path!!)
                        if (entries == null || entries.isEmpty()) {
                            noEntries = true
                        }
                    } catch (e2: Throwable) {
                        return false
                    }
                    return !noEntries
                }
            }
            return false
        }

        // Ids below 100000, except 2, are reserved.
        @JvmStatic
        fun isReservedUid(uid: String?): Boolean {
            if (uid != null) {
                val id = uid.toLongOrNull()
                if (id != null && id == 2L) {
                    return false
                }
            }
            // A null or unparsable uid falls back to 100000, which is not reserved, so null and
            // "abc" return false. Examples: "99999" gives true, "2" false, "100000" false, and
            // "-5" true.
            val value = uid?.toLongOrNull() ?: 100000L
            return value < 100000L
        }
    }
}
