/*
 * Android countdown timer that forwards each tick and the finish to every listener in
 * AccountCenter.countdownListeners.
 */
package os.social.android.account

import android.os.CountDownTimer

class CountdownTimerImpl constructor(time: Long, countDown: Long) :
    CountDownTimer(time, countDown) {
    override fun onTick(millisUntilFinished: Long) {
        AccountCenter.countdownListeners.forEach {
            it.onTick(millisUntilFinished)
        }
    }

    override fun onFinish() {
        // Cleared before notifying, so listeners see no running timer.
        AccountCenter.countDownTimer = null
        AccountCenter.countdownListeners.forEach {
            it.onFinish()
        }
    }

}
