package app.visitor.list

import o4.a_2

/**
 * itemType is the adapter view type: 0 top, 1 profile, 2 card, 3 label.
 */
open class ListItem(private val itemType: Int): a_2 {
    override fun getItemType(): Int = itemType
}
