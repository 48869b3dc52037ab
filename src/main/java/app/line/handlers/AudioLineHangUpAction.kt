package app.line.handlers

import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.line.activity.AudioLineActivity
import os.social.android.widget.xpop.LoadingDialog

/** Confirm of the voice call's hang-up dialogs: ends the call on the server with [type] while a loading dialog shows. */
class AudioLineHangUpAction(private val activity: AudioLineActivity, private val type: Int) : OnConfirmListener {
    override fun onConfirm() {
        activity.loadingDialog = LoadingDialog.show(activity)
        activity.viewModel.rejectCall(activity.callInfo, type)
    }
}
