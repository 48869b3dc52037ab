/*
 * Click handler that reports AccountCenter.userId, wrapped in a new UserInfo, to the adapter's
 * giftClickListener, read from the adapter on each click so a listener set later still gets
 * called.
 */
package app.chat3

import android.view.View
import os.social.android.account.AccountCenter
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.request.data.user.UserInfo

class AccountProfileClickListener(private val adapter : ChatAdapter, private val type : Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when(type) {
            0 -> {
                // Types 0, 1, 2 and any other value all take this same path.
                adapter.giftClickListener?.invoke(UserInfo(AccountCenter.userId))
            }
            1 -> {
                adapter.giftClickListener?.invoke(UserInfo(AccountCenter.userId))
            }
            2 -> {
                adapter.giftClickListener?.invoke(UserInfo(AccountCenter.userId))
            }
            else -> {
                adapter.giftClickListener?.invoke(UserInfo(AccountCenter.userId))
            }
        }
    }
}
