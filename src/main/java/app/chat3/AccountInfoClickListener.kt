/*
 * Forwards a view click to the adapter's giftClickListener, passing a new UserInfo built from
 * AccountCenter.userId; the clicked View itself is not used.
 */
package app.chat3

import android.view.View
import os.social.android.account.AccountCenter
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.request.data.user.UserInfo

class AccountInfoClickListener(private val adapter : ChatAdapter,private val type : Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (type) {
            0 -> {
                // All three branches make this same call, and a null giftClickListener turns the
                // click into a no-op.
                adapter.giftClickListener?.invoke(UserInfo(AccountCenter.userId))
            }
            1 -> {
                adapter.giftClickListener?.invoke(UserInfo(AccountCenter.userId))
            }
            else -> {
                adapter.giftClickListener?.invoke(UserInfo(AccountCenter.userId))
            }
        }
    }
}
