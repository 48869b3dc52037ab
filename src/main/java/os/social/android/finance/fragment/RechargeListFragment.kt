/*
 * Shows a half-screen list of recharge products inside a recharge popup. The host assigns products
 * and popupView first. initView installs the adapter, picks the balance label from the popup's
 * scene, fills the list through submitProducts and reports a show event, or dismisses the popup
 * when products is null. Observers registered in initListeners pass recharge info and balance
 * updates to handler objects, and onResume asks the view model for fresh balances.
 */
package os.social.android.finance.fragment

import android.os.Bundle
import app.callbacks.ActionDispatcher
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentRechargeListBinding
import os.social.android.finance.adapter.RechargeAdapter
import os.social.android.finance.view.RechargePopupView
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.utils.DisplayUtils
import os.social.android.widget.ItemDecorationImpl
import app.finance.recharge.RechargeBalanceHandler
import app.finance.recharge.RechargeProductsHandler
import recharge2.ProductItemType0
import recharge.RechargeStore
import app.stats.StatsReporter
import os.social.android.profile.activity.FunctionObserver
import os.social.android.utils.setTextColorRes

class RechargeListFragment
    : BaseFragment<RechargeViewModel, FragmentRechargeListBinding>() {

    override fun getLayoutId() = R.layout.fragment_recharge_list

    var products: List<RechargeInfo.Product>? = null
    var popupView: RechargePopupView? = null

    @Volatile
    var recharging: Boolean = false

    fun submitProducts(products: List<RechargeInfo.Product>) {
        // Returns silently while the binding or its adapter is missing, which is why initView sets
        // the adapter before calling this.
        val adapter = this.dataBindingOrNull?.rechargeAdapter ?: return
        // Hide either the first-charge products or the products they are associated with
        adapter.setList(ArrayList<RechargeInfo.Product>().apply {
            products.forEach { product ->
                var add = true
                // Example with A (id 1), F (first-charge, associateId 1) and B (id 2): before any
                // first recharge the list is F, B, because A has a first-charge counterpart;
                // afterwards it is A, B, because F is dropped.
                if (RechargeStore.hasFirstRecharge().not()) {
                    val findFirst = products.find {
                        it.firstCharge && it.associateId == product.id
                    }
                    if (findFirst != null) {
                        add = false
                    }
                } else if (product.firstCharge) {
                    add = false
                }
                if (add) {
                    add(product)
                }
            }
        }.map {
            // Kept products are wrapped as list items in the order they arrived.
            ProductItemType0(it)
        })
    }


    override fun initListeners() {
        viewModel.rechargeInfoData.observe(this, FunctionObserver(RechargeBalanceHandler(this, 0)))

        viewModel.accountBalancesData.observe(this, FunctionObserver(RechargeProductsHandler(this, 0)))
    }

    override fun onDestroy() {
        super.onDestroy()
        products = null
        popupView = null
    }

    override fun onResume() {
        super.onResume()
        // Balances are fetched again on every resume, not only on the first display.
        viewModelOrNull?.getAccountBalances()
    }


    override fun initData() {
        val scene = popupView?.scene
        // The scene is captured now, so popupView must be set before initData runs.
        dataBindingOrNull?.rechargeAdapter?.onProductClick = ActionDispatcher(15, this, scene)::invoke
    }

    override fun initView(savedInstanceState: Bundle?) {
        products ?: let {
            popupView?.dismiss()
            return
        }

        dataBindingOrNull?.setAdapter(RechargeAdapter())
        dataBindingOrNull?.recyclerView?.addItemDecoration(ItemDecorationImpl(DisplayUtils.dpToPx(9f)))

        val scene = popupView?.scene
        // A null scene, or any condition other than 1, gets the insufficient-balance label.
        if (scene?.condition == 1) {
            dataBindingOrNull?.balanceNameTv?.setText(R.string.recharge_coins)
        } else {
            dataBindingOrNull?.balanceNameTv?.setText(R.string.insufficient_balance)
        }

        dataBindingOrNull?.titleTv?.setTextColorRes(R.color.Indigo)

        products?.also(::submitProducts)

        val params = LinkedHashMap<String, Any?>()
        // A missing scene still sends the event, with no parameters.
        if (scene != null) {
            params["from"] = scene.from
            params["scene"] = scene.scene
            params["trigger_condition"] = scene.condition.toString()
        }
        StatsReporter.reportEvent("recharge_page_half_screen_show_new", params)

    }
}
