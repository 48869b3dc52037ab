/*
 * Keeps the selected product and the recharge info for a RechargePopupView. On selection it
 * replaces the popup's recharge_pop_container with a new RechargeListFragment that holds every
 * product. rechargeInfo must be set before selectProduct is called, or the non-null assertions
 * throw.
 */
package app.finance.recharge

import os.social.android.R
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.finance.view.RechargePopupView
import os.social.android.request.data.finance.RechargeInfo

/**
 * Controller for recharge popup view.
 */
class RechargePopupController {

    var popup: RechargePopupView? = null
    var isSelecting: Boolean = false
    var selectedProduct: RechargeInfo.Product? = null
    var rechargeInfo: RechargeInfo? = null

    /** Selects a product (the first one when null) and shows the product list in the popup. */
    fun selectProduct(product: RechargeInfo.Product?) {
        isSelecting = false
        // A null product falls back to the first entry; an empty product list throws here.
        selectedProduct = product ?: rechargeInfo!!.products.get(0)
        popup?.let { popupView ->
            val fm = popupView.childFragmentManager
            if (fm != null) {
                // commitNowAllowingStateLoss runs the replace at once, even after state has been
                // saved.
                fm.beginTransaction().replace(
                    R.id.recharge_pop_container,
                    RechargeListFragment().apply {
                        products = rechargeInfo!!.products
                        this.popupView = popupView
                    },
                    "RechargeListFragment",
                ).commitNowAllowingStateLoss()
            }
        }
    }
}
