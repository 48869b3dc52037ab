package app.nordara

import android.os.CountDownTimer
import android.view.View
import os.social.android.cylara.view.CylaRaLotteryView

/** Hides the lottery banner, fading it out, once it has shown its last win for three seconds. */
class LotteryFadeTimer(private val view: CylaRaLotteryView) : CountDownTimer(3000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        view.animate().alpha(0f).setDuration(300L).withEndAction { view.visibility = View.GONE }.start()
    }
}
