/*
 * Counts down in one-second steps. While the warning view is attached, each tick rewrites its
 * title with the whole seconds left, formatted into the no-face warning string. Nothing happens on
 * finish.
 */
package app.call.line

import android.os.CountDownTimer
import os.social.android.R
import os.social.android.line.view.SopFaceWainingView

class FaceWarningCountdownTimer(
    val view: SopFaceWainingView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        if (view.isAttachedToWindow) {
            // Integer division truncates, so 4999 ms remaining shows 4.
            val seconds = millisUntilFinished / 1000
            val string = view.context.getString(
                R.string.no_face_warning_title
            )
            view.mBinding.titleTv.text = String.format(string, seconds)
        }
    }

    override fun onFinish() {
    }
}
