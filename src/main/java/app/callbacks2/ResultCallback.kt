/*
 * Handles success results, with branches chosen by `type` in the same way as `ErrorCallback`. Type
 * 0 completes a recharge from the retention dialog: it records a first charge, toasts, calls
 * `dismissBack` with true, closes the dialog and reports a result code of "1". Types 1 and 2 apply
 * the opposite of the given wear flag to the avatar frame and vehicle screens. Any other type
 * forwards `index` to the image adapter's click listener.
 */
package app.callbacks2

import android.view.View
import app.billing2.GoogleBillingResp
import app.stats.StatsReporter
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.finance.view.RechargeRetentionDialog
import os.social.android.profile.adapter.MineInfoImageAdapter
import os.social.android.setting.fragment.AvatarFrameFragment
import os.social.android.setting.fragment.VehicleFragment
import os.social.android.utils.ToastUtils
import recharge.RechargeStore

class ResultCallback(val target: Any, val index: Int, val type: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val b = index
                val order = p1 as GoogleBillingResp
                target as RechargeRetentionDialog
                target.animating = false
                // Only products flagged as a first charge update `RechargeStore`, and this happens
                // before the dialog closes.
                if (target.product.firstCharge) {
                    RechargeStore.markFirstRecharge()
                }
                ToastUtils.show(MainApplication.instance.getString(R.string.recharge_successful))
                // `dismissBack` is optional. It hears true before `dismiss` runs.
                target.dismissBack?.invoke(true)
                target.dismiss()

                // Error fields are sent blank, so this event carries the same keys as the failure
                // event in `ErrorCallback`.
                StatsReporter.reportEvent(
                    "recharge_retention_pop_results",
                    mutableMapOf(
                        "recharge_order_id" to order.googleOrderId,
                        "from" to target.scene.from,
                        "scene" to target.scene.scene,
                        "pop" to b,
                        "trigger_condition" to target.scene.condition.toString(),
                        "value" to target.product.amount,
                        "recharge_error_code" to "",
                        "recharge_result_code" to "1",
                        "recharge_message" to "",
                        "gear_type" to if (target.product.firstCharge) "1" else "0",
                        "number_coins_gifted" to target.product.bonuses
                    ).apply {
                        // Overwrites the `Int` "pop" value with its string form.
                        put("pop", b.toString())
                    }
                )
            }
            1 -> {
                val wear = p1 as Boolean
                val index2 = index
                target as AvatarFrameFragment
                // The new state is the inverse of `p1`. True sets the item unworn and toasts;
                // false sets it worn and reloads the frames.
                target.updateOutfitState(index2, !wear, true)
                if (wear) {
                    ToastUtils.show(target.getString(R.string.cancel_wearing_successfully))
                } else {
                    target.viewModel.loadAvatarFrame()
                }
            }
            2 -> {
                val wear = p1 as Boolean
                val index2 = index
                target as VehicleFragment
                // Same inversion as type 1, applied to the vehicle wear button.
                target.updateWearButton(index2, !wear, true)
                if (wear) {
                    ToastUtils.show(target.getString(R.string.cancel_wearing_successfully))
                } else {
                    target.viewModel.loadVehicle()
                }
            }
            else -> {
                // `p1` is only checked to be a `View`. The click is forwarded by position, and
                // nothing happens when no listener is set.
                p1 as View
                target as MineInfoImageAdapter
                target.imageClickListener?.invoke(index)
            }
        }
    }
}
