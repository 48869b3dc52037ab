package app.line.handlers

import android.os.Handler
import android.os.Looper
import android.os.Message
import os.social.android.line.activity.AudioLineActivity

class CallPollHandler(
    private val activity: AudioLineActivity,
    looper: Looper,
) : Handler(looper) {
    override fun dispatchMessage(msg: Message) {
        super.dispatchMessage(msg)
        // Polling stops for good once the activity is finishing or destroyed.
        if (activity.isDestroyed || activity.isFinishing) return
        // The next tick is queued before this poll runs, so it is already scheduled even if
        // requestCallRevenue throws.
        sendEmptyMessageDelayed(1, activity.pollIntervalMs)
        val b = activity
        val model = b.viewModel
        val channel = b.callInfo.channel
        // The user's session id is used when present; otherwise the call's session id is used.
        val localSessionId = b.userInfo.sessionId ?: b.callInfo.sessionId
        val userId = b.callInfo.userId
        model.requestCallRevenue(b.callInfo.type, channel, localSessionId, userId)
    }
}
