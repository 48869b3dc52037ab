/*
 * Counts down in one-second ticks for a target picked by the constructor: mode 0 drives a
 * HalfMailLoginFragment for 20 seconds, and mode 1 shows the remaining time on a CylaRaPkView for
 * a given duration. Each constructor pairs target with its mode, so the casts in onTick and
 * onFinish hold.
 */
package unnamed

import android.os.CountDownTimer
import debug.DebugLog
import os.social.android.cylara.pk.ui.CylaRaPkView

class CountdownTimerTask private constructor(val target: Any, val mode: Int, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    constructor(fragment: HalfMailLoginFragment) : this(fragment as Any, 0, 20000)

    constructor(durationMillis: Long, view: CylaRaPkView) : this(view as Any, 1, durationMillis)

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
            val fragment = target as HalfMailLoginFragment
            if (DebugLog.enabled) {
                DebugLog.log("gmail login tick ${millisUntilFinished / 1000} s")
            }
            fragment.isFirstStep = false
        }
            else -> {
            val view = target as CylaRaPkView
            view.binding.titleText.text = runCatching {
                // E.g. 125000 ms left gives 2 minutes and 5 seconds, shown as PK02:05.
                val minutes = millisUntilFinished / 1000 / 60
                val seconds = millisUntilFinished / 1000 % 60
                val formattedSeconds = runCatching { String.format("%02d:%02d", minutes, seconds) }.getOrElse { "" }
                "PK$formattedSeconds"
            }.getOrElse { "" }
        }
        }
    }

    override fun onFinish() {
    when (mode) {
        0 -> {
            val fragment = target as HalfMailLoginFragment
            if (DebugLog.enabled) {
                DebugLog.log("gmail login tick limit onFinish")
            }
            // Ticks keep isFirstStep false; only the finished countdown sets it true.
            fragment.isFirstStep = true
        }
        else -> {}
    }
    }

    private fun cleanup() {
    }
}
