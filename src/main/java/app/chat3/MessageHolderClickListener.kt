/*
 * Click handler that hands the message and its view holder to the adapter's retryListener;
 * whatever type holds, that one call is made, skipped only when retryListener is null.
 */
package app.chat3

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.im.bean.OSIMMessage
import os.social.android.chat.adapter.ChatAdapter

class MessageHolderClickListener(private val adapter: ChatAdapter, private val message : OSIMMessage,
                                 private val holder : BaseViewHolder, private val type : Int) : (View) -> Unit {


    override fun invoke(p1: View) {
        when (type) {
            0 -> {
                adapter.retryListener?.invoke(message, holder)
            }else -> {
            adapter.retryListener?.invoke(message, holder)
        }
        }
    }
}
