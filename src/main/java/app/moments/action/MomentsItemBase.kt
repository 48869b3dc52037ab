/*
 * Base list item that carries a fixed itemType for multi-type adapters.
 */
package app.moments.action

import com.os.third_lib.adapter.entity.MultiItemEntity

open class MomentsItemBase(final override val itemType: Int) : MultiItemEntity
