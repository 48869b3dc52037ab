/*
 * Handler whose behaviour depends on invokeType, casting the held instance to the type each mode
 * needs. In mode 1, every dispatched message, after normal handling, re-arms a what-1 message
 * delayed by the activity's ring timeout and requests call revenue, forming a repeating loop. In
 * mode 0, a message with what -100 cancels the button's recording and dismisses its dialog.
 */
package os.social.android.widget

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import os.social.android.line.activity.VideoLineActivity

class LineStatusHandler(
    private val instance: KeyEvent.Callback,
    looper: Looper,
    private val invokeType: Int
) : Handler(looper) {

    override fun dispatchMessage(msg: Message) {
        when (invokeType) {
            1 -> {
                super.dispatchMessage(msg)
                val videoLineActivity = instance as VideoLineActivity
                // The loop stops here once the activity is finishing or destroyed, so nothing is
                // rescheduled.
                if (videoLineActivity.isDestroyed || videoLineActivity.isFinishing) {
                    return
                }
                sendEmptyMessageDelayed(1, videoLineActivity.ringTimeoutMillis)
                videoLineActivity.viewModel.requestCallRevenue(
                    videoLineActivity.callInfo.type,
                    videoLineActivity.callInfo.channel,
                    videoLineActivity.userInfo.sessionId ?: videoLineActivity.callInfo.sessionId,
                    videoLineActivity.userInfo.userId
                )
            }
            else -> super.dispatchMessage(msg)
        }
    }

    override fun handleMessage(msg: Message) {
        when (invokeType) {
            0 -> {
                // Any other what value is ignored in this mode.
                if (msg.what == -100) {
                    val audioRecordBtn = instance as AudioRecordButton
                    audioRecordBtn.cancelRecording()
                    audioRecordBtn.recordDialog?.dismiss()
                }
            }

            else -> super.handleMessage(msg)
        }
    }

}
