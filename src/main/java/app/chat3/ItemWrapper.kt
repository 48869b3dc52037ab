/*
 * Pairs a payload with the fixed view type exposed as itemType.
 */
package app.chat3

import com.os.third_lib.adapter.entity.MultiItemEntity

open class ItemWrapper<T>(private val type : Int, open val payload : T) : MultiItemEntity {

    final override val itemType get() = type
}
