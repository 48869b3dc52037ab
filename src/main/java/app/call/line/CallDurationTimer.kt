/*
 * Counts a call down once per second, writing the remaining milliseconds into the float view's
 * call card and setting them to -1 when time runs out.
 */
package app.call.line

import android.os.CountDownTimer
import os.social.android.line.view.VideoLineFloatView

class CallDurationTimer(private val view: VideoLineFloatView, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        view.callInfo.callCard.millisDuration = -1L
    }

    override fun onTick(millisUntilFinished: Long) {
        view.callInfo.callCard.millisDuration = millisUntilFinished
    }
}
