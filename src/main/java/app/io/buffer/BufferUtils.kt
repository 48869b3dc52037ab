package app.io.buffer

import app.io.f_2
import app.io.r_2
import app.io.w

/**
 * Shared buffer text and selection helpers.
 */
object BufferUtils {

    val HEX_DIGITS = "0123456789abcdef".toByteArray()

    /**
     * Reads [byteCount] bytes as a line and skips the `\n` that follows,
     * dropping a `\r` right before it.
     * Returns the line without its terminator.
     */
    fun readLine(source: f_2, byteCount: Long): String {
        // An empty line (byteCount 0) takes the else branch, so no byte at index -1 is ever
        // checked.
        return if (byteCount > 0L && source.v(byteCount - 1L) == '\r'.code.toByte()) {
            val line = source.K(byteCount - 1L, Charsets.UTF_8)
            source.S(2L) // Skip \r\n.
            line
        } else {
            val line = source.K(byteCount, Charsets.UTF_8)
            source.S(1L) // Skip \n.
            line
        }
    }

    /**
     * Matches the prefix of [source] against [options] by walking their trie.
     * Nothing is consumed from [source].
     *
     * @param options Ordered list of byte strings to match against.
     * @param tailOnly If true, returns -2 when the buffer ends before a selection is complete.
     * @return the index of the matched option, or -1 if none matches.
     */
    fun select(
        source: f_2,
        options: r_2,
        tailOnly: Boolean,
    ): Int {
        // Returning -2 instead of -1 lets tail callers tell "too short to decide" apart from "no
        // option matches".
        val head = source.a ?: return if (tailOnly) -2 else -1

        var seg: w? = head
        var pos = head.b
        var limit = head.c
        var data = head.a

        var opt = -1
        var index = 0
        optionLoop@ while (true) {
            val trie = options.b
            // Each trie node begins with two ints. The first is a size: negative for a run of
            // bytes that must all match, otherwise a count of single-byte choices. The second is
            // the option matched at this node, or -1.
            val intendedMatchSize = trie[index]
            val matchedSize = trie[index + 1]
            index += 2

            // opt is overwritten at every node that has a match, so a later failure returns the
            // longest prefix matched so far.
            if (matchedSize != -1) {
                opt = matchedSize
            }
            // seg becomes null after the walk wraps back to head, meaning every byte was read. The
            // loop then leaves after recording this node's match.
            if (seg == null) break

            var nextStep = 0
            var nextPos = 0
            if (intendedMatchSize < 0) {
                // An expanded trie: every byte of the run has to match in order.
                // The entry after the run tells where to continue.
                val valueEnd = index + intendedMatchSize * -1
                while (true) {
                    nextPos = pos + 1
                    val byte = data[pos].toInt() and 0xff
                    val nextIndex = index + 1
                    if (byte != trie[index]) {
                        return opt
                    }
                    val scanComplete = nextIndex == valueEnd
                    if (nextPos == limit) {
                        seg = seg!!.f!!
                        nextPos = seg.b
                        limit = seg.c
                        data = seg.a
                        // Wrapping back to head means the bytes ran out. A run that is only partly
                        // matched ends the walk with the tail result.
                        if (seg === head) {
                            if (!scanComplete) break@optionLoop
                            seg = null
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextIndex]
                        break
                    }
                    pos = nextPos
                    index = nextIndex
                }
            } else {
                // A collection of options that can be searched.
                nextPos = pos + 1
                val byte = data[pos].toInt() and 0xff
                // A choice node holds intendedMatchSize bytes followed by the same number of next
                // steps, so a byte's step sits intendedMatchSize entries after it.
                val selectEnd = index + intendedMatchSize
                while (true) {
                    if (index == selectEnd) {
                        return opt
                    }
                    if (byte == trie[index]) {
                        nextStep = trie[index + intendedMatchSize]
                        if (nextPos == limit) {
                            seg = seg.f!!
                            nextPos = seg.b
                            limit = seg.c
                            data = seg.a
                            if (seg === head) {
                                seg = null
                            }
                        }
                        break
                    }
                    index++
                }
            }

            // A non-negative step is the index of a completed option. A negative one is the
            // negated trie position of the next node.
            if (nextStep >= 0) return nextStep
            index = -nextStep
            pos = nextPos
        }

        return if (tailOnly) -2 else opt // -2: need to match more bytes.
    }
}
