/*
 * Base feed list entry whose item type is fixed at zero.
 */
package app.video.feed

import com.os.third_lib.adapter.entity.MultiItemEntity

open class FeedItemBase : MultiItemEntity {
    override val itemType: Int get() = 0
}
