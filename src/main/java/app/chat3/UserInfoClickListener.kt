/*
 * Click handler that forwards the stored UserInfo unchanged to the adapter's giftClickListener for
 * types 0, 1 and every other value, doing nothing while that listener is null.
 */
package app.chat3

import android.view.View
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.request.data.user.UserInfo

class UserInfoClickListener(private val adapter : ChatAdapter,private val user : UserInfo,
                            private val type : Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when(type){
            0 -> {
                adapter.giftClickListener?.invoke(user)
            }
            1 -> {
                adapter.giftClickListener?.invoke(user)
            }
            else -> {
                adapter.giftClickListener?.invoke(user)
            }
        }
    }
}
