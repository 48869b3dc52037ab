/*
 * A Runnable whose target is cast according to taskType. Case 0 calls enterLiving on the audio
 * call activity, and case 1 marks an audio float view closed and then releases it. Any other value
 * refreshes a video float view's videos, first showing its tips layout when LineCenter holds a
 * pending call message.
 */
package app.line.handlers

import android.view.View
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.view.AudioLineFloatView
import os.social.android.line.view.VideoLineFloatView

class LineDelayedTask(
    private val target: Any,
    private val taskType: Int,
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val activity = target as AudioLineActivity
                activity.enterLiving()
            }
            1 -> {
                val view = target as AudioLineFloatView
                view.close = true
                view.release2()
            }
            else -> {
                val view = target as VideoLineFloatView
                if (os.social.android.rtc.LineCenter.pendingCallMessage != null) {
                    view.binding.tipsLayout.visibility = View.VISIBLE
                }
                view.updateVideoViews()
            }
        }
    }
}
