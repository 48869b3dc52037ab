/*
 * Starts a WebSocket connection attempt on the connect pool, with the same steps as the MQTT
 * connect task. It stores the URL, user id and interval in ConnectionManager, then, while a
 * process of the app is foreground or visible, starts and binds OSConnectionService with these
 * values as extras and arms a WebSocketReconnectTimer. mqttServerUri and mqttToken are left as
 * they were, so values kept from an earlier MQTT connect still choose the reason text in
 * onServiceConnected's failure path. In the background, or on a throw, the task marks
 * NOT_SERVICE_BINDED and delays reconnectRunnable by reconnectInterval.
 */
package os.android.connection

import android.content.Context
import android.content.Intent
import app.log.AppLog
import app.threads.ThreadPools

internal class ConnectWebSocketTask(
    private val reconnectInterval: Long,
    private val context: Context,
    private val webSocketUrl: String,
    private val userId: String?
) : Runnable {
    override fun run() {
        AppLog.info(ConnectionManager.LOG_TAG, "connect web socket: $webSocketUrl $userId")
        // Connect actions still queued from an earlier call are discarded so they don't run after
        // this one when the service binds.
        ConnectionManager.pendingActions.removeAll { it.isConnectAction }
        // The previous watchdog is cancelled here and replaced on the main thread below.
        ConnectionManager.reconnectTimer?.cancel()
        ConnectionManager.appContext = context.applicationContext
        ConnectionManager.webSocketUrl = webSocketUrl
        ConnectionManager.userId = userId
        ConnectionManager.reconnectInterval = reconnectInterval
        val isAppInForeground = ConnectionManager.isAppInForeground(ConnectionManager.appContext)
        val threadPools = ThreadPools
        if (isAppInForeground) {
            try {
                ConnectionManager.connectionState = ConnectionManager.SERVICE_STARTING
                val serviceIntent =
                    Intent(ConnectionManager.appContext, OSConnectionService::class.java)
                serviceIntent.putExtra("web_socket_url", webSocketUrl)
                serviceIntent.putExtra("user_id", userId)
                serviceIntent.putExtra("reconnect_interval", reconnectInterval)
                ConnectionManager.appContext.startService(serviceIntent)
                ConnectionManager.appContext.bindService(
                    serviceIntent,
                    ConnectionManager.serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
                ThreadPools.postToMain({
                    // Ticks every maxReconnectInterval milliseconds, 60000 unless changed, and
                    // reconnects with the same URL and user id.
                    val timer = WebSocketReconnectTimer(webSocketUrl, userId, reconnectInterval, ConnectionManager.maxReconnectInterval)
                    ConnectionManager.reconnectTimer = timer
                    timer.start()
                }, 0L)
            } catch (e: Throwable) {
                AppLog.info(ConnectionManager.LOG_TAG, e.stackTraceToString())
                // Guarded so that repeated failures in the NOT_SERVICE_BINDED state don't stack
                // extra reconnectRunnable runs.
                if (ConnectionManager.connectionState != ConnectionManager.NOT_SERVICE_BINDED) {
                    ConnectionManager.connectionState = ConnectionManager.NOT_SERVICE_BINDED
                    ConnectionManager.reconnectReason = "Reconnect by not forceground"
                    threadPools.executeOnConnectPool(ConnectionManager.reconnectRunnable, reconnectInterval)
                }
            }
        } else {
            if (ConnectionManager.connectionState != ConnectionManager.NOT_SERVICE_BINDED) {
                ConnectionManager.connectionState = ConnectionManager.NOT_SERVICE_BINDED
                ConnectionManager.reconnectReason = "Reconnect by not forceground"
                threadPools.executeOnConnectPool(ConnectionManager.reconnectRunnable, reconnectInterval)
            }
        }
    }
}
