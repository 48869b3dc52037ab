package app.chat3

import o4.a_2

/**
 * Base for list items; the item type is fixed at construction and cannot change afterwards.
 */
open class ItemWrapper<T>(private val itemType : Int, open val payload : T) : a_2 {

    /**
     * Final, so subclasses cannot report a type other than the one passed in.
     */
    final override fun getItemType() = itemType
}
