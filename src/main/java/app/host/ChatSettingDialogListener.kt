package app.host

import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.chat.activity.ChatSettingActivity

/** Confirmations of the chat settings' dialogs; [kind] 0 blocks the peer. */
class ChatSettingDialogListener(private val activity: ChatSettingActivity, private val kind: Int) : OnConfirmListener {
    override fun onConfirm() {
        if (kind == 0) {
            activity.accountViewModel.ban(activity.to)
        }
    }
}
