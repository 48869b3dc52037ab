/*
 * Handles two events, chosen by id: a successful first-recharge purchase and a manager approving a
 * family join request. Each branch casts target, arg and extra to the types it needs, so the
 * constructor's values must match the id or invoke throws. Any other id does nothing.
 */
package app.recharge.ui

import app.billing2.GoogleBillingResp
import app.line.ui.ApplyReviewCallback
import app.stats.StatsReporter
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.family.adapter.FamilyApplicantsAdapter
import os.social.android.R
import os.social.android.family.data.FamilyUserInfo
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.fragment.RechargeFirstChargeFragment
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import recharge.RechargeStore

/**
 * Click handlers chosen by [id]: 2, a first-recharge purchase succeeded ([target] the offer, [arg] its product, [extra]
 * the scene); 8, a manager agrees to a join request ([target] the list, [arg] the request).
 */
class ClickHandler(private val target: Any?, private val arg: Any?, private val id: Int, private val extra: Any? = null) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            2 -> {
                val fragment = target as RechargeFirstChargeFragment
                val product = arg as RechargeInfo.Product
                val scene = extra as ChargeSceneEnum?
                val billingResp = p1 as GoogleBillingResp
                // Only a product flagged firstCharge marks the first recharge in RechargeStore.
                // Other products skip it.
                if (product.firstCharge) {
                    RechargeStore.markFirstRecharge()
                }
                // With no popup, neither onResult nor dismiss runs. Otherwise the result true is
                // sent before the popup closes.
                fragment.popupView?.let {
                    it.onResult?.invoke(true)
                    it.dismiss()
                }
                fragment.recharging = false
                ToastUtils.show(ResourceUtils.getString2(R.string.recharge_successful))
                // A null scene gives "" for from and scene, but "null" for trigger_condition,
                // because toString on a null condition yields "null". pop and recharge_result_code
                // are always "0" and "1". gear_type is "1" only for a first-charge product.
                StatsReporter.reportEvent("first_half_screen_recharge_result", mapOf(
                    "recharge_order_id" to billingResp.googleOrderId, "from" to (scene?.from ?: ""), "scene" to (scene?.scene ?: ""),
                    "pop" to "0", "trigger_condition" to scene?.condition.toString(), "value" to product.amount,
                    "recharge_result_code" to "1", "gear_type" to if (product.firstCharge) "1" else "0",
                    "number_coins_gifted" to product.bonuses))
            }
            8 -> {
                val adapter = target as FamilyApplicantsAdapter
                val userInfo = arg as FamilyUserInfo
                // The request's applyId is sent with 1. extra must be the row's
                // BaseDataBindingHolder, and ApplyReviewCallback kind 0 handles the answer.
                adapter.viewModel.familyReview(userInfo.applyId, 1, ApplyReviewCallback(userInfo, adapter, 0, extra as BaseDataBindingHolder<*>))
            }
        }
    }
}
