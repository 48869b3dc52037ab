package app.redpacket.ui

import android.view.View
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketDialog

// action selects which of the dialog's click handlers this instance runs
class RedPacketDismissListener(val dialog: CylaRaRedPacketDialog, val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Every action value dismisses the dialog, so action has no effect on behaviour here.
        when (action) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
