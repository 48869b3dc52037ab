package os.social.android.widget

import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.core.SimpleCallback

class RecordTimeoutTask(private val recordButton: AudioRecordButton) :
    SimpleCallback() {

    /**
     * When the record popup goes away, the ongoing recording is cancelled through the button.
     */
    override fun onDismiss(popupView: BasePopupView) {
        recordButton.cancelRecording()
    }
}
