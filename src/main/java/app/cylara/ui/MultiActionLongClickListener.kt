/*
 * A long-click listener whose kind decides how source and target are read. Kinds 0 to 3 take the
 * sender or member from a gift, emoji, message or praise object and pass it to the chat adapter's
 * userClickCallback, always consuming the click. Kinds 4 and 5 check a holder's position against a
 * binder helper and return false. Kind 6 asks a chat delegate's listener to follow the item's
 * user, and any other kind returns false.
 */
package app.cylara.ui

import android.view.View
import com.os.third_lib.adapter.base.BinderAdapterHelper
import com.os.third_lib.adapter.base.BinderTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import family.chat.item.BaseChatDelegate
import app.family.chat.FamilyChatItem
import os.android.lib.pop.simpleadapter.MultiItemTypeAdapter
import os.android.lib.pop.simpleadapter.ViewHolder
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.CylaRaPraiseAction
import os.social.android.request.data.giftknapsack.GiftInfo

class MultiActionLongClickListener(
    private val kind: Int,
    private val source: Any,
    private val target: Any,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            0 -> {
                // A missing sender still returns true, so the long click is consumed even when no
                // callback runs.
                val userInfo = (source as GiftInfo).sender ?: return true
                (target as CylaRaChatAdapter).userClickCallback?.invoke(userInfo)
                return true
            }
            1 -> {
                val userInfo = (source as CylaRaEmojiMessageContent).member ?: return true
                (target as CylaRaChatAdapter).userClickCallback?.invoke(userInfo)
                return true
            }
            2 -> {
                val userInfo = (source as CylaRaMessage).sender ?: return true
                (target as CylaRaChatAdapter).userClickCallback?.invoke(userInfo)
                return true
            }
            3 -> {
                val userInfo = (source as CylaRaPraiseAction).sender ?: return true
                (target as CylaRaChatAdapter).userClickCallback?.invoke(userInfo)
                return true
            }
            4 -> {
                val viewHolder = source as BaseViewHolder
                // A position of -1 means the holder is no longer bound to an adapter item, so the
                // lookups are skipped.
                val ip = viewHolder.bindingAdapterPosition
                if (ip != -1) {
                    val helper = target as BinderAdapterHelper<*>
                    // Lookups only; their results are not used here
                    helper.getItemBinder(viewHolder.itemViewType)
                    helper.data.getOrNull(ip)
                }
                // Returning false leaves the long click unconsumed, so the view's default handling
                // can still run.
                return false
            }
            5 -> {
                val viewHolder = source as BaseViewHolder
                val ip = viewHolder.bindingAdapterPosition
                if (ip != -1) {
                    val helper = target as BinderTypeAdapterHelper<*>
                    // Lookups only; their results are not used here
                    helper.getItemBinder(viewHolder.itemViewType)
                    helper.data.getOrNull(ip)
                }
                return false
            }
            6 -> {
                // A missing listener or a missing userInfo ends the click as consumed without
                // following anyone.
                val listener = (source as BaseChatDelegate<*>).listener ?: return true
                listener.onFollowUser((target as FamilyChatItem).userInfo ?: return true)
                return true
            }
            else -> {
                // Any kind above 6 lands here: the source is a MultiItemTypeAdapter and the target
                // is its ViewHolder.
                val adapter = source as MultiItemTypeAdapter<*>
                if (adapter.callback != null) {
                    (target as ViewHolder).adapterPosition
                    adapter.headerViews.size()
                }
                return false
            }
        }
    }
}
