/*
 * Ticks every checkPeriod milliseconds and, with Long.MAX_VALUE as its total length, runs until a
 * connect or rebind task cancels it. On each tick after the first, it queues a RebindServiceTask
 * on the connect pool when a process of the app is foreground or visible and the binder is
 * reported dead.
 */
package os.android.connection

import android.os.CountDownTimer
import app.threads.ThreadPools

/**
 * Timer for checking if OSConnectionService needs to be rebound or not
 */
internal class RebindTimer(
    private val userId: String?,
    private val reconnectInterval: Long,
    checkPeriod: Long
) : CountDownTimer(Long.MAX_VALUE, checkPeriod) {
    private var firstTick = true
    override fun onTick(millisUntilFinished: Long) {
        if (firstTick) {
            // Skip first tick
            firstTick = false
            return
        }
        if (ConnectionManager.isAppInForeground(ConnectionManager.appContext) && ConnectionManager.isServiceDead()) {
            val rebindTask = RebindServiceTask(ConnectionManager.appContext, userId, reconnectInterval)
            val threadPools = ThreadPools
            threadPools.executeOnConnectPool(rebindTask, 0L)
        }
    }

    override fun onFinish() {}
}
