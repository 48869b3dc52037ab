/*
 * Drives the voice-signature recording progress. Each message carries a tick count in obj, and
 * while the view's state is 1 the handler updates the bar and reposts the count plus one after 20
 * ms. At 1500 it finishes the recording.
 */
package app.profile.voice

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import os.social.android.profile.weight.VoiceSignatureRecordView

class RecordProgressHandler(private val view: VoiceSignatureRecordView, looper: Looper) : Handler(looper) {

    // Ticks every 20 ms up to 1500; the seconds label changes every 50 ticks.
    @SuppressLint("SetTextI18n")
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        // Any other state drops the message, which ends the chain of delayed messages.
        if (view.mCurrentState != 1) {
            return
        }
        // obj must be an Int, or this cast throws.
        var i = message.obj as Int
        if (i < 1500) {
            val message2 = Message.obtain()
            message2.what = message.what
            message2.obj = (message.obj as Int) + 1
            if (i % 50 == 0) {
                view.binding.mTimeTextView.setText("${i / 50}s")
            }
            view.binding.mProgressBar.setProgress(i)
            sendMessageDelayed(message2, 20L)
            return
        }
        // 1500 / 50 gives the final label, 30s.
        i = message.obj as Int
        view.binding.mTimeTextView.setText("${i / 50}s")
        view.binding.mProgressBar.setProgress(i)
        view.finishRecord()
    }
}
