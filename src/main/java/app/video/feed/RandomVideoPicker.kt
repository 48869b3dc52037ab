/*
 * Picks a random index within one page whose item has a non-empty video URL, or returns null when
 * none qualify.
 */
package app.video.feed

class RandomVideoPicker(
    val pageSize: Int,
    val totalCount: Int,
    val getItemAt: (Int) -> VideoFeedItem?
) : (Int) -> Int? {
    override fun invoke(page: Int): Int? {
        val start = pageSize * page
        // The end is clamped to the last index: pageSize 10, page 2 and totalCount 25 give the
        // range 20..24.
        val end = (pageSize * (page + 1) - 1).coerceAtMost(totalCount - 1)
        val candidates = ArrayList<Int>()
        for (index in start..end) {
            val item = getItemAt(index) ?: continue
            if (!item.info.videoUrl.isNullOrEmpty()) {
                candidates.add(index)
            }
        }
        return candidates.takeIf { it.isNotEmpty() }?.random()
    }
}
