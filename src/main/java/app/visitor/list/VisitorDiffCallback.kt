/*
 * Compares an old and a new visitor list for DiffUtil. Identity is judged per entry kind:
 * formatKey for profile items, userId for card items, and the top object for top items. Contents
 * are compared by equality of the wrapped object. Entries of different kinds never match, nor does
 * any VisitorLabelItem or other kind.
 */
package app.visitor.list

import androidx.recyclerview.widget.DiffUtil

class VisitorDiffCallback(val oldItems: List<ListItem>, val newItems: ArrayList<ListItem>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is VisitorProfileItem && newItem is VisitorProfileItem -> {
                oldItem.visitor.formatKey == newItem.visitor.formatKey
            }
            oldItem is VisitorCardItem && newItem is VisitorCardItem -> {
                oldItem.visitorData.userId == newItem.visitorData.userId
            }
            oldItem is VisitorTopItem && newItem is VisitorTopItem -> {
                // Top items use equality of top for both identity and contents, so any change in
                // it is seen as a removal plus an insertion rather than an update.
                oldItem.top == newItem.top
            }
            else -> false
        }
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is VisitorProfileItem && newItem is VisitorProfileItem -> {
                oldItem.visitor == newItem.visitor
            }
            oldItem is VisitorCardItem && newItem is VisitorCardItem -> {
                oldItem.visitorData == newItem.visitorData
            }
            oldItem is VisitorTopItem && newItem is VisitorTopItem -> {
                oldItem.top == newItem.top
            }
            else -> false

        }
    }

}
