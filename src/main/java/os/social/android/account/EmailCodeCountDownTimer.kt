/*
 * Drives the shared verification-code countdown, passing each tick and the finish to every
 * listener in AccountCenter.countdownListeners.
 */
package os.social.android.account

import android.os.CountDownTimer

class EmailCodeCountDownTimer(
    total: Long,
    interval: Long
) : CountDownTimer(
    total,
    interval
)
{
    override fun onFinish() {
        // Cleared on finish, so the next code request finds no timer to cancel.
        AccountCenter.countDownTimer = null
        for (listener in AccountCenter.countdownListeners) {
            listener.onFinish()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        for (listener in AccountCenter.countdownListeners) {
            listener.onTick(millisUntilFinished)
        }
    }
}
