/*
 * Shows or hides a countdown on a recharge popup's wait view and runs a callback once the
 * countdown ends. When invoked with the popup and its binding, it records the popup on the handler
 * and drops any earlier countdown job on the wait view. It then either hides the view or starts a
 * new delay in the view's scope.
 */
package os.social.android.line.view

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.call.line.CallRechargeWaitHandler
import os.social.android.databinding.DialogRechargeFirstChargeBinding
import os.social.android.finance.view.RechargePopupView
import os.social.android.line.data.CallRechargeWaitMessage

class CallRechargeWaitBinder(
    private val handler: CallRechargeWaitHandler,
    private val message: CallRechargeWaitMessage,
    private val callback: () -> Unit
) : (RechargePopupView, DialogRechargeFirstChargeBinding) -> Unit {
    /**
     * Can run again for the same binding; each call replaces the job stored on waitView.
     */
    override fun invoke(rechargeDialog: RechargePopupView, binding: DialogRechargeFirstChargeBinding) {
        handler.rechargePopup = rechargeDialog
        binding.waitView.let {
            // Without this cancel, a rebind would leave the old delay running, and callback could
            // fire twice.
            it.job?.cancel(null)
            val seconds = message.countdown
            // A countdown of zero or less hides the view and starts no job, so callback is not
            // run.
            if (seconds <= 0) {
                it.visibility = View.GONE
                return
            }
            it.visibility = View.VISIBLE
            // Count down in the view's scope, then notify the caller
            it.job = it.scope.launch {
                // countdown is in seconds; for example, 5 becomes a 5000 ms delay.
                delay(seconds * 1000L)
                callback()
            }
        }

    }
}
