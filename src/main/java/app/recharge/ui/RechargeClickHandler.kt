/*
 * Serves the recharge screen in three ways, chosen by mode. Mode 0 opens the recharge record page
 * in the browser. Mode 1 hands an ApiState of AccountBalances to dispatchState together with a
 * mode-2 handler. Mode 2, or any other value, writes the formatted gold balance into tvAmount.
 */
package app.recharge.ui

import android.view.View
import ui.util2.formatDecimal
import os.social.android.browser.BrowserActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.finance.activity.RechargeActivity
import os.social.android.request.data.user.AccountBalances
import app.webbridge.H5Urls

class RechargeClickHandler(
    val activity: RechargeActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                arg as View
                BrowserActivity.openDefault(activity, H5Urls.rechargeRecordUrl)
            }
            1 -> {
                val state = arg as ApiState<AccountBalances>
                val successHandler = RechargeClickHandler(activity, 2)
                dispatchState(state, successHandler)
            }
            else -> {
                val balances = arg as AccountBalances
                activity.binding.tvAmount.text = balances.gold.balance.formatDecimal()
            }
        }
    }
}
