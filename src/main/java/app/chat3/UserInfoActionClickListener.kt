/*
 * Click handler that passes a UserInfo to the adapter's giftClickListener: types 0 to 3 send the
 * stored user object itself, while any other type sends a new UserInfo built from user.userId.
 */
package app.chat3

import android.view.View
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.request.data.user.UserInfo

class UserInfoActionClickListener(private val adapter : ChatAdapter,private val user : UserInfo, private val type : Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (type) {
            0 -> {
                adapter.giftClickListener?.invoke(user)
            }
            1 -> {
                adapter.giftClickListener?.invoke(user)
            }
            2 -> {
                adapter.giftClickListener?.invoke(user)
            }
            3 -> {
                adapter.giftClickListener?.invoke(user)
            }
            else -> {
                adapter.giftClickListener?.invoke(UserInfo(user.userId))
            }
        }
    }
}
