package app.video.feed

import o4.a_2

open class FeedItemBase : a_2 {
    /**
     * All subclasses report item type 0 unless they override it.
     */
    override fun getItemType(): Int = 0
}
