package app.io

/** A piece of a buffer: [data] read from [pos] up to [limit], [shared] when another buffer reads the same bytes, linked through [next] and [prev]; [byteCount] is what a pool keeps in its head segment. */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int, @JvmField var shared: Boolean, @JvmField var owner: Boolean) {
    constructor() : this(ByteArray(8192), 0, 0, false, true)

    @JvmField var next: Segment? = null
    @JvmField var prev: Segment? = null
    @JvmField var byteCount = 0
}
