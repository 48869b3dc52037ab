package app.sessionui

/**
 * data may be null; the item type is fixed per instance and is final.
 */
open class ItemWrapper<T : Any> (private val itemType: Int, val data: T?)
    : o4.a_2 {
    final override fun getItemType(): Int {
        return itemType
    }
}
