/*
 * Decides for DiffUtil whether two chat list entries are the same entry and whether an identical
 * pair's content changed, letting the list rebind only entries that moved or changed.
 */
package os.social.android.chat.adapter

import androidx.recyclerview.widget.DiffUtil
import app.chat3.ItemWrapper
import os.android.im.bean.OSIMMessage

class ChatAdapterDiffCallback : DiffUtil.ItemCallback<ItemWrapper<*>>() {
    override fun areItemsTheSame(oldItem: ItemWrapper<*>, newItem: ItemWrapper<*>): Boolean {
        val oldType = oldItem.itemType
        val newType = newItem.itemType
        // Type 0 items are compared by their String payload, all others by message id
        return ((oldType == 0
                        && newType == 0 && oldItem.payload as? String == newItem.payload as? String)
                || (oldType != 0
                        && newType != 0 && oldType == newType
                        && (oldItem.payload as? OSIMMessage)?.messageId == (newItem.payload as? OSIMMessage)?.messageId)
                )
    }

    override fun areContentsTheSame(oldItem: ItemWrapper<*>, newItem: ItemWrapper<*>): Boolean {
        val oldType = oldItem.itemType
        val newType = newItem.itemType
        // Equality needs both payloads to be OSIMMessage, so a type 0 pair with String payloads
        // always reports changed content and is rebound on each diff, even after matching in
        // areItemsTheSame.
        return (oldType == newType
                && oldItem.payload is OSIMMessage
                && newItem.payload is OSIMMessage
                && (oldItem.payload as OSIMMessage) == (newItem.payload as OSIMMessage))
    }
}
