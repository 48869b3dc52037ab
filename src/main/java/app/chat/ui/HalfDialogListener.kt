/*
 * Ignores half-dialog shows; when a half dialog of any type hides, it asks the ChatView to show
 * its first-recharge pendant.
 */
package app.chat.ui

import os.social.android.chat.view.ChatView
import os.social.android.message.fragment.HalfDialogCallback

class HalfDialogListener(
    val chatView: ChatView
) : HalfDialogCallback {

    override fun onSessionShow(type: HalfDialogCallback.Type) {}

    override fun onSessionHide(type: HalfDialogCallback.Type) {
        chatView.showFirstRechargePendant()
    }
}
