/*
 * Counts down from the given millis in one-second ticks. On each tick it writes the remaining time
 * into the float view's call card, and it writes -1 when the countdown finishes.
 */
package app.call.line

import android.os.CountDownTimer
import os.social.android.line.view.AudioLineFloatView

class CallInfoCountdownTimer(
    val floatView: AudioLineFloatView,
    millis: Long
) : CountDownTimer(millis, 1000.0.toLong()) {
    override fun onTick(millisUntilFinished: Long) {
        floatView.callInfo.callCard.millisDuration = millisUntilFinished
    }

    override fun onFinish() {
        floatView.callInfo.callCard.millisDuration = -1L
    }
}
