/*
 * Starts an MQTT connection attempt on the connect pool. It copies the server URI, token, user id
 * and interval into the shared ConnectionManager fields. Then, if a process of the app is
 * foreground or visible, it starts and binds OSConnectionService and arms an MqttReconnectTimer.
 * That timer calls ConnectionManager.connectMqtt again whenever the service is found dead, which
 * builds a fresh task of this type. When the app is in the background, or starting or binding
 * throws, the task marks the state NOT_SERVICE_BINDED and schedules reconnectRunnable after
 * reconnectInterval.
 */
package os.android.connection

import android.content.Context
import android.content.Intent
import app.log.AppLog
import app.threads.ThreadPools

internal class ConnectMqttTask(
    private val reconnectInterval: Long,
    private val context: Context,
    private val serverUri: String,
    private val token: String,
    private val userId: String?
) : Runnable {
    override fun run() {
        AppLog.info(ConnectionManager.LOG_TAG, "connect mqtt: $serverUri *** $userId")
        // Drops queued actions flagged as connect actions, so an older connect can't run after
        // this newer one once the service binds; other queued actions stay.
        ConnectionManager.pendingActions.removeAll { it.isConnectAction }
        // Stops the previous watchdog timer so it no longer checks; its replacement is armed on
        // the main thread below.
        ConnectionManager.reconnectTimer?.cancel()
        ConnectionManager.appContext = context.applicationContext
        ConnectionManager.mqttServerUri = serverUri
        ConnectionManager.mqttToken = token
        ConnectionManager.userId = userId
        ConnectionManager.reconnectInterval = reconnectInterval
        val isAppInForeground = ConnectionManager.isAppInForeground(ConnectionManager.appContext)
        val threadPools = ThreadPools
        if (isAppInForeground) {
            try {
                // Set before binding; onServiceConnected later moves it to SERVICE_CONNECTED, or
                // its failure path moves it to NOT_SERVICE_BINDED.
                ConnectionManager.connectionState = ConnectionManager.SERVICE_STARTING
                val serviceIntent =
                    Intent(ConnectionManager.appContext, OSConnectionService::class.java)
                serviceIntent.putExtra("server_uri", serverUri)
                serviceIntent.putExtra("token", token)
                serviceIntent.putExtra("user_id", userId)
                serviceIntent.putExtra("reconnect_interval", reconnectInterval)
                // Starting as well as binding keeps the service running even if this binding is
                // later dropped.
                ConnectionManager.appContext.startService(serviceIntent)
                ConnectionManager.appContext.bindService(
                    serviceIntent,
                    ConnectionManager.serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
                // The timer is built on the main thread because a CountDownTimer delivers its
                // ticks on the looper of the thread that creates it.
                ThreadPools.postToMain({
                    val timer = MqttReconnectTimer(reconnectInterval, serverUri, token, ConnectionManager.maxReconnectInterval, userId)
                    ConnectionManager.reconnectTimer = timer
                    timer.start()
                }, 0L)
            } catch (e: Throwable) {
                AppLog.info(ConnectionManager.LOG_TAG, e.stackTraceToString())
                // Only the first failure schedules a retry; while the state stays
                // NOT_SERVICE_BINDED, further failures schedule nothing more.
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
