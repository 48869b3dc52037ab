/*
 * Runs one of two actions on a float view: mode 0 zeroes the call's insufficient-balance countdown
 * and makes it the current call, and any other mode refreshes the video views.
 */
package app.call.line

import os.social.android.line.view.VideoLineFloatView
import os.social.android.rtc.LineCenter

class VideoLineFloatRunnable2(private val view: VideoLineFloatView, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                view.callInfo.insufficientBalanceCountDown = 0
                LineCenter.currentCall = view.callInfo
            }
            else -> view.updateVideoViews()
        }
    }
}
