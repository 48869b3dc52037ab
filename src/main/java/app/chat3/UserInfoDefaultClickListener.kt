/*
 * Forwards the stored UserInfo to the adapter's giftClickListener on click; type 0 and every other
 * type make the same call, skipped if the listener is null.
 */
package app.chat3

import android.view.View
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.request.data.user.UserInfo

class UserInfoDefaultClickListener(private val adapter : ChatAdapter,
                                   private val user : UserInfo,
                                   private val type : Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when(type){
            0 -> {
                adapter.giftClickListener?.invoke(user)
            }else -> {
            adapter.giftClickListener?.invoke(user)
        }
        }
    }
}
