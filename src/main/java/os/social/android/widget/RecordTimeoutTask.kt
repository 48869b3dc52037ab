package os.social.android.widget

import app.util.CommonUtils

class RecordTimeoutTask(private val recordButton: AudioRecordButton) :
    CommonUtils(25) {

    /**
     * When the timer fires, the ongoing recording is cancelled through the button.
     */
    override fun onTimeout() {
        recordButton.cancelRecording()
    }
}
