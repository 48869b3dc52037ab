package recharge

import os.social.android.finance.fragment.RechargeFirstChargeFragment

/** The first-recharge offer's buttons: 0 closes the sheet, 1 shows the full product list in it. */
class FirstChargeClickHandler(
    private val fragment: RechargeFirstChargeFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> fragment.popupView?.dismiss()
            else -> fragment.dialogHelper?.selectProduct(null)
        }
    }
}
