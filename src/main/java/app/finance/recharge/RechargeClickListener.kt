/*
 * Click handler for a RechargeFirstChargeFragment: kind 0 dismisses its popup and then asks it for
 * a retention dialog; other kinds select the fragment's product through dialogHelper.
 */
package app.finance.recharge

import android.view.View
import os.social.android.finance.fragment.RechargeFirstChargeFragment

/**
 * Click listener for recharge actions.
 *
 * @param kind 0 = dismiss the popup, other = select the product
 */
class RechargeClickListener(
    val fragment: RechargeFirstChargeFragment,
    val kind: Int,
) : (Any?) -> Any? {

    fun Any?.agreeOther() {
        val v = this as View
        // A null popupView makes this click do nothing.
        fragment.popupView?.let { dialog ->
            dialog.dismiss()
            fragment.popupView?.showRetentionDialog()
        }
    }

    fun Any?.onClick() {
        val v = this as View
        fragment.dialogHelper?.selectProduct(fragment.product)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1.agreeOther()
        else -> p1.onClick()
    }
}
