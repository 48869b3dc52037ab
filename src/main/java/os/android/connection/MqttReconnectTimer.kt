/*
 * Watchdog that, on every tick after the first, reconnects MQTT through
 * ConnectionManager.connectMqtt when a process of the app is foreground or visible and
 * isServiceDead reports the service dead.
 */
package os.android.connection

import android.os.CountDownTimer

internal class MqttReconnectTimer(
    private val reconnectInterval: Long, private val serverUri: String,
    private val token: String, checkPeriod: Long, private val userId: String?
) : CountDownTimer(Long.MAX_VALUE, checkPeriod) {
    private var firstTick = true
    override fun onTick(millisUntilFinished: Long) {
        if (firstTick) {

            // Skip first tick
            firstTick = false
            // The first tick fires as soon as start is called, so no check runs then.
            return
        }

        if (ConnectionManager.isAppInForeground(ConnectionManager.appContext) && ConnectionManager.isServiceDead()
        ) {
            ConnectionManager.connectMqtt(reconnectInterval, ConnectionManager.appContext, serverUri, token, userId)
        }
    }

    override fun onFinish() {}

}
