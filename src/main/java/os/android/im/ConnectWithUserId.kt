/*
 * Asks the chat API for a channel token and connects the user over WebSocket or MQTT. It prefers
 * the fresh response and falls back to the configuration cached in IMClient only when that
 * configuration belongs to the same userId. A successful connect registers IMClient as a listener
 * once and starts the receive-timeout and heartbeat timers. A failed response is reported, then
 * retried after ten seconds inside this suspending call.
 */
package os.android.im

import app.apiexception.ApiExceptionInterceptor
import app.chat.api.ChatApiHolder
import app.log.AppLog
import app.salvage.AppContextHolder
import app.threads.ThreadPools
import app.util3.GsonUtils
import im.observer.ImLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import os.android.connection.ConnectionManager
import os.android.connection.ConnectionListener
import os.social.android.request.error.ApiException

/**
 * 连接逻辑: 通过userId连接 - 需在当前协程作用域中执行连接动作
 */
suspend fun CoroutineScope.connectWithUserId(userId: String) {
    // The request body is a JSON object holding only the userId.
    val response = ChatApiHolder.getApi().getChannelToken(com.google.gson.JsonObject().apply {
        addProperty("userId", userId)
    })
    if (response.isSuccess()) {
        ImLog.logInfo("_client", "Do connect: ${GsonUtils.toJson2(response.data)}")
        val config = response.data
        var connected = false
        // WebSocket wins over MQTT when host, port and token are all non-blank, and the fresh
        // config is then cached in IMClient.config for later fallbacks.
        if (config.wssMasterAddress.host.isNotBlank()
            && config.wssMasterAddress.port.isNotBlank()
            && config.token.isNotBlank()
        ) { // WebSocket
            ConnectionManager.connectWebSocketWithDefaultInterval(
                AppContextHolder.getApplication(),
                "${os.social.android.ServerSetting.wsScheme()}://${config.wssMasterAddress.host}:${config.wssMasterAddress.port}?ticker=${config.token}",
                userId
            )
            IMClient.config = config
            connected = true
        } else if (config.mqttMasterAddress.host.isNotBlank()
            && config.mqttMasterAddress.port.isNotBlank()
            && config.token.isNotBlank()
        ) { // mqtt
            ConnectionManager.connectMqttWithDefaultInterval(
                AppContextHolder.getApplication(),
                "tcp://${config.mqttMasterAddress.host}:${config.mqttMasterAddress.port}",
                config.token, userId
            )
            IMClient.config = config
            connected = true
        } else if (IMClient.config?.userId == userId
            && !IMClient.config?.wssMasterAddress?.host.isNullOrBlank()
            && !IMClient.config?.wssMasterAddress?.port.isNullOrBlank()
            && !IMClient.config?.token.isNullOrBlank()
        ) { // 缓存的配置数据依旧有效，则使用原来的
            // Reached only when the response lacks usable addresses: the cached config is reused
            // if it was saved for this same userId, WebSocket first, then MQTT.
            ConnectionManager.connectWebSocketWithDefaultInterval(
                AppContextHolder.getApplication(),
                "${os.social.android.ServerSetting.wsScheme()}://${IMClient.config!!.wssMasterAddress.host}:${IMClient.config!!.wssMasterAddress.port}?ticker=${IMClient.config!!.token}",
                userId
            )
            connected = true
        } else if (IMClient.config?.userId == userId
            && !IMClient.config?.mqttMasterAddress?.host.isNullOrBlank()
            && !IMClient.config?.mqttMasterAddress?.port.isNullOrBlank()
            && !IMClient.config?.token.isNullOrBlank()
        ) { // mqtt
            ConnectionManager.connectMqttWithDefaultInterval(
                AppContextHolder.getApplication(),
                "tcp://${IMClient.config!!.mqttMasterAddress.host}:${IMClient.config!!.mqttMasterAddress.port}",
                IMClient.config!!.token, userId
            )
            connected = true
        }
        // Cleared whether or not any branch matched; with no usable address, neither the listener
        // nor the timers are set up.
        IMClient.connecting.set(false)
        if (connected) {
            val listener: ConnectionListener = IMClient
            // The contains check keeps IMClient from being added and registered twice across
            // repeated connects.
            if (!ConnectionManager.listeners.contains(listener)) {
                ConnectionManager.listeners.add(listener)
                ThreadPools.executeOnConnectPool({ ConnectionManager.register(listener) }, 0L)
            }
            // Makes ReceiveTimeoutTimer skip its next tick instead of starting a connection task.
            IMClient.reconnectPending = true

            // The CountDownTimer instances are created and started on the main dispatcher, and
            // earlier timers are cancelled first so only one of each runs.
            launch(Dispatchers.Main) { // 主线程启动计时器
                IMClient.retryTimer?.cancel()
                IMClient.retryTimer = ReceiveTimeoutTimer(
                    10000L,
                    1000L
                ).apply {
                    this.start()
                }
                IMClient.timeoutTimer?.cancel()
                // Long.MAX_VALUE keeps this timer from finishing, so it sends a heartbeat every 30
                // seconds until it is cancelled.
                IMClient.timeoutTimer = HeartbeatTimer(Long.MAX_VALUE, 30000L).apply {
                    this.start()
                }
            }
        }
    } else {
        ApiExceptionInterceptor.notify(
            ApiException(
                response.code,
                response.msg
            )
        )
        val millis = 10 * 1000L
        AppLog.error(
            "tag_im" + "_client",
            "Do connect failure: ${response.code} ${response.msg}, will try to reconnect after ${millis / 1000.0} seconds"
        )
        IMClient.connecting.set(false)
        // Suspends the caller for 10,000 ms, logged as 10.0 seconds, then starts a new connect
        // through IMClient.
        delay(millis)
        IMClient.connectInternal()
    }
}
