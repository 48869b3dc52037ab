/*
 * Runs one of two connection jobs chosen by reason, and reads every setting from ConnectionManager
 * at run time rather than at construction. Reason 0 reconnects. A non-blank web socket URL goes to
 * connectWebSocket. Otherwise a non-blank MQTT server URI and token go to connectMqtt, and failing
 * both, a RebindServiceTask goes on the connect pool. Any other reason sends a publish with a null
 * topic and empty payload, to the in-process service when its instance exists and else through the
 * stored binder, logging any throwable.
 */
package os.android.connection

import app.log.AppLog
import app.threads.ThreadPools
import java.util.concurrent.CopyOnWriteArraySet

class ConnectionStartTask : Runnable {
    val reason: Int

    constructor(reason: Int) {
        this.reason = reason
    }

    override fun run() {
        if (reason == 0) {
            AppLog.warn("OSConnection", ConnectionManager.reconnectReason)
            val url: String? = ConnectionManager.webSocketUrl
            val listeners: CopyOnWriteArraySet<ConnectionListener> = ConnectionManager.listeners
            // The web socket URL wins whenever it is set; MQTT is tried only without it.
            if (url.isNullOrBlank()) {
                val mqttServerUri: String? = ConnectionManager.mqttServerUri
                if (!mqttServerUri.isNullOrBlank()) {
                    val mqttToken: String? = ConnectionManager.mqttToken
                    if (!mqttToken.isNullOrBlank()) {
                        ConnectionManager.connectMqtt(
                            ConnectionManager.reconnectInterval,
                            ConnectionManager.appContext,
                            ConnectionManager.mqttServerUri!!,
                            ConnectionManager.mqttToken!!,
                            ConnectionManager.userId)
                        return
                    }
                }
                // Reached when there is no URL and the MQTT URI or token is blank, for example a
                // set URI with a blank token.
                ThreadPools.executeOnConnectPool(
                    RebindServiceTask(
                        ConnectionManager.appContext,
                        ConnectionManager.userId,
                        ConnectionManager.reconnectInterval),
                    0L)
            } else {
                ConnectionManager.connectWebSocket(
                    ConnectionManager.reconnectInterval,
                    ConnectionManager.appContext,
                    ConnectionManager.webSocketUrl!!,
                    ConnectionManager.userId)
            }
        } else {
            val service = OSConnectionService.instance
            if (service != null) {
                try {
                    // With a null topic, publish2 sends nothing over the socket. With state 4 it
                    // dispatches a local message to listeners and clients; otherwise it returns
                    // without queueing anything.
                    service.publish2(null, "", 0, false)
                } catch (t: Throwable) {
                    AppLog.error("OSConnection", t.stackTraceToString())
                }
            } else {
                try {
                    val binder: OSConnectionServiceInterface? = ConnectionManager.serviceBinder
                    // With no stored binder, nothing is published and nothing is logged.
                    binder?.publish(null, "", 0, false)
                } catch (t: Throwable) {
                    AppLog.error("OSConnection", t.stackTraceToString())
                }
            }
        }
    }
}
