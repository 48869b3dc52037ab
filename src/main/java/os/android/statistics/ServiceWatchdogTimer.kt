/*
 * Once a minute, while the app is in the foreground, checks whether the OSStatistics service
 * binder has died and, if so, calls OSStatistics.init again with this timer's context, reporter,
 * delay and count. The timer is set to run for Long.MAX_VALUE milliseconds, so onFinish is
 * practically never reached.
 */
package os.android.statistics

import android.content.Context
import android.os.CountDownTimer
import app.log.AppLog

class ServiceWatchdogTimer(
    val context: Context,
    val retryAction: OSStatistics.Reporter,
    val retryDelayMillis: Long,
    val retryCount: Int
) : CountDownTimer(Long.MAX_VALUE, 60000L) {
    
    var isFirstTick = true
    
    override fun onTick(millisUntilFinished: Long) {
        // CountDownTimer delivers a tick as soon as it starts, so skipping the first one makes the
        // first check happen one interval later.
        if (isFirstTick) {
            isFirstTick = false
            return
        }
        
        if (OSStatistics.isAppInForeground(OSStatistics.appContext)) {
            // Only an existing binder that has died counts as dead
            val serviceAlive = OSStatistics.service?.asBinder()?.isBinderAlive != false
            AppLog.info("OSStatistics", "Service alive check: ${if (!serviceAlive) "dead" else "alive"}")
            
            if (!serviceAlive) {
                OSStatistics.init(context, retryAction, retryDelayMillis, retryCount)
            }
        }
    }
    
    override fun onFinish() {}
}
