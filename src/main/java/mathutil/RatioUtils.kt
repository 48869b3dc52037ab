package mathutil

/** Keeps a share of a whole (the PK bar's left side) between 0 and 1. */
object RatioUtils {
    fun normalize(ratio: Float): Float = ratio.coerceIn(0f, 1f)
}
