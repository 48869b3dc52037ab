/*
 * Rebinds to OSConnectionService without starting it; only reconnectInterval goes into the intent.
 * Unlike the connect tasks, it leaves pendingActions and the stored URI, token and user id
 * untouched, so queued actions still run when the bind completes. While a process of the app is
 * foreground or visible, it binds and arms a RebindTimer on the main thread. In the background, or
 * if binding throws, it marks NOT_SERVICE_BINDED and schedules reconnectRunnable after
 * reconnectInterval with a rebind reason.
 */
package os.android.connection

import android.content.Context
import android.content.Intent
import app.log.AppLog
import app.threads.ThreadPools

internal class RebindServiceTask(
    private val context: Context,
    private val userId: String?,
    private val reconnectInterval: Long
) : Runnable {
    override fun run() {
        ConnectionManager.reconnectTimer?.cancel()
        ConnectionManager.appContext = context.applicationContext
        ConnectionManager.reconnectInterval = reconnectInterval
        val isAppInForeground = ConnectionManager.isAppInForeground(ConnectionManager.appContext)
        val threadPools = ThreadPools
        if (isAppInForeground) {
            try {
                ConnectionManager.connectionState = ConnectionManager.SERVICE_STARTING
                val serviceIntent =
                    Intent(ConnectionManager.appContext, OSConnectionService::class.java)
                serviceIntent.putExtra("reconnect_interval", reconnectInterval)
                // BIND_AUTO_CREATE creates the service if it isn't running; no startService call
                // is made here.
                ConnectionManager.appContext.bindService(
                    serviceIntent,
                    ConnectionManager.serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
                ThreadPools.postToMain({
                    // The user id goes only to the timer, which passes it to the next
                    // RebindServiceTask.
                    val timer = RebindTimer(userId, reconnectInterval, ConnectionManager.maxReconnectInterval)
                    ConnectionManager.reconnectTimer = timer
                    timer.start()
                }, 0L)
            } catch (e: Throwable) {
                AppLog.info(ConnectionManager.LOG_TAG, e.stackTraceToString())
                if (ConnectionManager.connectionState != ConnectionManager.NOT_SERVICE_BINDED) {
                    ConnectionManager.connectionState = ConnectionManager.NOT_SERVICE_BINDED
                    ConnectionManager.reconnectReason = "Rebind by not forceground"
                    threadPools.executeOnConnectPool(ConnectionManager.reconnectRunnable, reconnectInterval)
                }
            }
        } else {
            if (ConnectionManager.connectionState != ConnectionManager.NOT_SERVICE_BINDED) {
                ConnectionManager.connectionState = ConnectionManager.NOT_SERVICE_BINDED
                ConnectionManager.reconnectReason = "Rebind by not forceground"
                threadPools.executeOnConnectPool(ConnectionManager.reconnectRunnable, reconnectInterval)
            }
        }
    }
}
