/*
 * Works as the counterpart of RechargeBalanceHandler: kind 0 unwraps an ApiState<AccountBalances>
 * through dispatchState and passes the value to a kind-1 RechargeBalanceHandler, which shows the
 * gold balance. Other kinds take a RechargeInfo and submit its products to the fragment.
 */
package app.finance.recharge

import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.user.AccountBalances

/**
 * Lambda for recharge balance state and products observation.
 *
 * @param kind 0 = onBalanceState, other = onProductsLoaded
 */
class RechargeProductsHandler(
    val fragment: RechargeListFragment,
    val kind: Int,
) : (Any?) -> Any? {

    fun Any?.onBalanceState() {
        val state = this as ApiState<AccountBalances>
        dispatchState(state, { RechargeBalanceHandler(fragment, 1)(it) })
    }

    fun Any?.onProductsLoaded() {
        val info = this as RechargeInfo
        fragment.submitProducts(info.products)
    }
    /**
     * Each branch casts its argument; a value of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1.onBalanceState()
        else -> p1.onProductsLoaded()
    }
}
