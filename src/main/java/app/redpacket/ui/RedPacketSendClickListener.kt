/*
 * Handles the red-packet send dialog's callbacks, switched on action. Action 1 opens the recharge
 * popup for the red-packet scene, running in the dialog's view lifecycle scope. Every action other
 * than 0 and 1 treats its argument as AccountBalances and shows the gold balance.
 */
package app.redpacket.ui

import androidx.lifecycle.lifecycleScope
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.request.data.user.AccountBalances

// action selects the handler: 0 closes, 1 opens the recharge popup, others show a new balance
class RedPacketSendClickListener(val dialog: CylaRaRedPacketSendDialog, val action: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (action) {
            0 -> dialog.dismiss()
            1 -> {
                // Without a context, the recharge popup is skipped and nothing happens.
                val context = dialog.context ?: return
                val lifecycleScope = dialog.viewLifecycleOwner.lifecycleScope
                RechargePopupView.checkShow(
                    context,
                    lifecycleScope,
                    ChargeSceneEnum.SCENE_AUDIO_ROOM_RED_PACKET_ACTIVE
                )
            }
            else -> {
                // This cast is unchecked, so any argument other than AccountBalances throws
                // ClassCastException.
                val balances = arg as AccountBalances
                // The balance text changes only when getSafeBinding succeeds; a failed binding
                // leaves the view untouched.
                dialog.getSafeBinding().onSuccess { binding ->
                    binding.balanceTv.text = balances.gold.balance
                }
            }
        }
    }
}
