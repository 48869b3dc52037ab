package app.io

import java.util.concurrent.atomic.AtomicReference

internal object SegmentPool {
    /**
     * Pools are hash buckets of singly-linked lists of segments. Each
     * bucket's head is either null (an empty bucket), a Segment (a pooled
     * segment) or the EMPTY_SEGMENT sentinel, which is the brief, uncontended
     * "locked" state held while a thread rewrites the list. Each thread
     * deterministically maps to one bucket.
     */
    private val EMPTY_SEGMENT = Segment(ByteArray(0), 0, 0, false, false)

    // The bucket count is a power of two so the thread id can be masked.
    private val HASH_BUCKET_COUNT: Int
    init {
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        val cons = availableProcessors * 2
        // Rounds down to a power of two: 4 processors give cons 8 and highestOneBit(7) = 4
        // buckets, while 1 processor gives 1 bucket.
        HASH_BUCKET_COUNT = Integer.highestOneBit(cons - 1)
    }

    private val hashBuckets =
            Array<AtomicReference<Segment?>>(HASH_BUCKET_COUNT) { AtomicReference<Segment?>() }
    fun take(): Segment {
        // Masking only works because the bucket count is a power of two; a given thread id always
        // maps to the same bucket.
        val hashBucket = Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)
        val hashBucket1 = hashBuckets[hashBucket.toInt()]
        // Swapping in EMPTY_SEGMENT takes the lock, so every path below except losing the race
        // must store a real head back.
        val first = hashBucket1.getAndSet(EMPTY_SEGMENT)
        if (first === EMPTY_SEGMENT) {
            // We didn't acquire the lock. Don't take a pooled segment.
            return Segment()
        }
        if (first == null) {
            // We acquired the lock but the pool was empty. Unlock and allocate.
            hashBucket1.set(null)
            return Segment()
        }

        // We acquired the lock. Take the first segment.
        hashBucket1.set(first.next)
        // Detach the segment so the caller gets an unlinked one, which recycle requires.
        first.next = null
        first.byteCount = 0
        return first
    }

    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.
        val hashBucket = Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)
        val hashBucket1 = hashBuckets[hashBucket.toInt()]
        val first = hashBucket1.getAndSet(EMPTY_SEGMENT)

        // The segment is dropped rather than pooled; the lock holder's head is left untouched.
        if (first === EMPTY_SEGMENT) return // Another thread holds the lock.
        val firstByteCount = first?.byteCount ?: 0
        if (firstByteCount >= 65536) {
            hashBucket1.set(first) // Pool is full.
            return
        }

        segment.next = first
        segment.pos = 0
        // The head's byteCount holds the bucket's pooled total at 8192 per segment, so a bucket
        // stops growing at 8 segments (65536).
        segment.byteCount = firstByteCount + 8192
        hashBucket1.set(segment)
    }
}
