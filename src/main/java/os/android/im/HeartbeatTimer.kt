/*
 * Sends an IMClient heartbeat on every tick of a countdown; with a huge duration it runs until
 * cancelled, and finishing does nothing.
 */
package os.android.im

import android.os.CountDownTimer

class HeartbeatTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        IMClient.sendHeartbeat()
    }

    override fun onFinish() {}
}
