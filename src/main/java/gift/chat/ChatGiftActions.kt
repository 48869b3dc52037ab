/*
 * Acts as one callback whose kind picks the action: kind 0 hands balance API state to
 * dispatchState with a kind-2 instance as its success handler, kind 1 opens the top-up popup, and
 * other kinds show the gold balance.
 */
package gift.chat

import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.giftknapsack.fragment.BaseGiftFragment
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.request.data.user.AccountBalances

class ChatGiftActions(val fragment: ChatGiftFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            0 -> dispatchState(state as ApiState<AccountBalances>, ChatGiftActions(fragment, 2))
            1 -> BaseGiftFragment.showTopUpPopup(fragment)
            else -> {
                val balances = state as AccountBalances
                // Does nothing if the binding is already null.
                fragment.dataBindingOrNull?.balanceTv?.text = balances.gold.balance
            }
        }
    }
}
