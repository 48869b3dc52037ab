/*
 * Fills views from a `ViewStub` once it inflates, choosing the branch by `type`. Type 0 writes the
 * retention dialog's coin labels: the recharge amount struck through, and the sum of amount and
 * bonuses. Any other type binds the insufficient-balance layout into `AudioLineActivity` and wires
 * its recharge button.
 */
package app.callbacks2

import android.graphics.Paint
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.line.handlers.AudioLineRevenueAction
import java.math.BigDecimal
import java.math.BigInteger
import os.social.android.R
import os.social.android.databinding.LayoutLineInsufficientBalanceBinding
import os.social.android.finance.view.RechargeRetentionDialog
import os.social.android.line.activity.AudioLineActivity
import ui.util2.setThrottledClickListener

class InsufficientBalanceInflater(val target: Any, val type: Int) : ViewStub.OnInflateListener {
    override fun onInflate(p0: ViewStub?, p1: View) {
        val b = target
        when (type) {
            0 -> {
                val bonusesGold = p1.findViewById<TextView>(R.id.bonusesGoldTV)!!
                val gold= p1.findViewById<TextView>(R.id.goldTV)!!
                b as RechargeRetentionDialog
                val g = b.product.amount + " " + b.context.getString(R.string.coins)
                bonusesGold.text = g

                // The strike-through sets the recharge-only amount apart from the total shown in
                // `goldTV`.
                bonusesGold.paintFlags = bonusesGold.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // 总金币 = 赠送 + 充值，解析失败时显示 0
                val product = b.product
                val bonuses = product.bonuses
                val amount = product.amount
                val total = try {
                    // For example, bonuses "100" and amount "500.00" sum to 600.00, and
                    // `stripTrailingZeros` turns that into "600". A zero sum is replaced by a
                    // plain 0, so "0.00" plus "0" shows "0". Non-numeric text throws and falls to
                    // "0".
                    val decimal = BigDecimal(bonuses).add(BigDecimal(amount))
                    (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()).toPlainString()
                } catch (e: Exception) {
                    "0"
                }
                gold.text = total + " " + b.context.getString(R.string.coins)
            }
            else -> {
                // The binding is stored on the activity even when `bind` returns null. The click
                // listener is attached only when the binding exists, and each throttled click runs
                // a new `AudioLineRevenueAction` with mode 1.
                val binding = DataBindingUtil.bind<LayoutLineInsufficientBalanceBinding>(p1)
                (b as AudioLineActivity).insufficientBinding = binding
                binding?.rechargeTv?.apply {
                    this.setThrottledClickListener { AudioLineRevenueAction(b, 1)(it) }
                }
            }
        }
    }
}
