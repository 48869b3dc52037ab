/*
 * Handles clicks on the red-packet result dialog, with action 0 dismissing it. Any other action
 * asks the view model for a gift rebate when the dialog is rebate-eligible, passing the packet id,
 * the sender id and the model's cursor; otherwise it dismisses the dialog.
 */
package app.redpacket.ui

import android.view.View
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog

// action selects which of the dialog's click handlers this instance runs
class RedPacketResultClickListener(val dialog: CylaRaRedPacketResultDialog, val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                if (dialog.isRebateEligible()) {
                    // A missing response or sender sends empty strings, and this path leaves the
                    // dialog open.
                    dialog.viewModel.rebateGiftAfterReceiveRedPacket(
                        dialog.response?.redPacketId.orEmpty(),
                        dialog.response?.sender?.userId.orEmpty(),
                        dialog.viewModel.cursorKey,
                        dialog.viewModel.cursorValue
                    )
                } else {
                    dialog.dismiss()
                }
            }
        }
    }
}
