package app.nordara

import os.social.android.cylara.view.CylaRaMemberDialog

/**
 * Member card actions passed on to the dialog's callback, chosen by [id]: 0 forwards the menu item
 * picked in the more dialog (its string id), 1 follows (code -3), 2 opens the chat (code -4).
 */
class MemberDialogReportHandler(val dialog: CylaRaMemberDialog, val id: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (id) {
            0 -> dialog.callback(arg as Int)
            1 -> dialog.callback(-3)
            else -> dialog.callback(-4)
        }
    }
}
