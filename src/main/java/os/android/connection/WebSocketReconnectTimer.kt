/*
 * Watchdog whose ticks, from the second on, call ConnectionManager.connectWebSocket with the
 * stored URL, user id and interval when a process of the app is foreground or visible and the
 * service is reported dead.
 */
package os.android.connection

import android.os.CountDownTimer

/**
 * With Long.MAX_VALUE as its total time, it keeps ticking until a connect or rebind task cancels
 * it.
 */
internal class WebSocketReconnectTimer(
    private val websocketUrl: String, private val userId: String?,
    private val reconnectInterval: Long, checkPeriod: Long
) : CountDownTimer(Long.MAX_VALUE, checkPeriod) {
    private var firstTick = true
    override fun onTick(millisUntilFinished: Long) {
        if (firstTick) {
            // Skip first tick
            firstTick = false
            return
        }

        if (ConnectionManager.isAppInForeground(ConnectionManager.appContext) && ConnectionManager.isServiceDead()
        ) {
            ConnectionManager.connectWebSocket(
                reconnectInterval, ConnectionManager.appContext,
                websocketUrl, userId
            )
        }
    }

    override fun onFinish() {}

}
