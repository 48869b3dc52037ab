/*
 * Exposes a BufferedReader's lines as a Sequence, reading one line ahead in hasNext. Every
 * iterator reads from the same reader, so a second pass continues where the first stopped.
 */
package io

import kotlin.sequences.Sequence
import java.io.BufferedReader
import java.util.NoSuchElementException

class LineSequence(val reader: BufferedReader) : Sequence<String> {
    override operator fun iterator(): Iterator<String> = object : Iterator<String> {
        var nextLine: String? = null
        // done keeps readLine from being called again after it has returned null.
        var done = false

        override fun hasNext(): Boolean {
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                if (nextLine == null) {
                    done = true
                }
            }
            return nextLine != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextLine
            nextLine = null
            return answer!!
        }
    }
}
