/*
 * Click handler that passes the message's contentType to the adapter's avatarClickListener; both
 * branches of the type switch make that same call, and nothing happens while the listener is null.
 */
package app.chat3

import android.view.View
import os.android.im.bean.OSIMMessage
import os.social.android.chat.adapter.ChatAdapter

class ContentTypeClickListener(private val adapter : ChatAdapter,private val message : OSIMMessage, private val type : Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when(type) {
            0 -> {
                adapter.avatarClickListener?.invoke(message.contentType)
            }
            else -> {
                adapter.avatarClickListener?.invoke(message.contentType)
            }
        }
    }
}
