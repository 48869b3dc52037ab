/*
 * Work posted for the video float view. Kind 0 marks the view closed and releases it. Any other
 * kind hides the tips layout when a call message is pending, then refreshes the video views.
 */
package app.call.line

import os.social.android.rtc.LineCenter

import android.view.View
import os.social.android.line.view.VideoLineFloatView

class VideoLineFloatRunnable(
    val floatView: VideoLineFloatView,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                floatView.close = true
                floatView.release2()
            }

            else -> {
                // When no message is pending, the tips layout keeps whatever visibility it already
                // has.
                if (LineCenter.pendingCallMessage != null) {
                    floatView.binding.tipsLayout.visibility = View.GONE
                }
                floatView.updateVideoViews()
            }
        }
        return
    }
}
