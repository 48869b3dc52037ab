/*
 * Click handler that sends the wrapped item and its view holder to the adapter's
 * contentLongClickListener; the listener is looked up on each click, so a null value then skips
 * the call.
 */
package app.chat3

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.chat.adapter.ChatAdapter

class ItemHolderClickListener(private val adapter : ChatAdapter, private val item : ItemWrapper<*>,
                              private val holder : BaseViewHolder, private val type : Int) : (View) -> Unit {

    override fun invoke(p1: View) {
        when(type){
            0 -> {
                // Types 0, 1, 2 and the else branch all pass the same pair.
                adapter.contentLongClickListener?.invoke(item,holder)
            }
            1 -> {
                adapter.contentLongClickListener?.invoke(item,holder)
            }
            2 -> {
                adapter.contentLongClickListener?.invoke(item,holder)
            }else -> {
                adapter.contentLongClickListener?.invoke(item,holder)
            }
        }
    }
}
