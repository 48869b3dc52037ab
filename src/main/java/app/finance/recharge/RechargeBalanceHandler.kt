/*
 * Handles either recharge product state or an account balance for a RechargeListFragment, chosen
 * by kind. Kind 0 unwraps an ApiState<RechargeInfo> through dispatchState and forwards the value
 * to a kind-1 RechargeProductsHandler that submits the products. Other kinds format and show the
 * gold balance.
 */
package app.finance.recharge

import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.user.AccountBalances
import ui.util2.formatDecimal

/**
 * Lambda for recharge products state and balance display.
 *
 * @param kind 0 = onProductsState, other = onBalanceState
 */
class RechargeBalanceHandler(val fragment: RechargeListFragment, val kind: Int) : (Any?) -> Any? {

    fun Any?.onProductsState() {
        val state = this as ApiState<RechargeInfo>
        dispatchState(state, { RechargeProductsHandler(fragment, 1)(it) })
    }

    fun Any?.onBalanceState() {
        val balances = this as AccountBalances
        // With no binding the safe calls skip the write.
        fragment.dataBindingOrNull?.totalBalanceTv?.text =
            balances.gold.balance.formatDecimal()
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1.onProductsState()
        else -> p1.onBalanceState()
    }
}
