/*
 * Android service that keeps one OkHttp web socket and relays messages between it, in-process
 * listeners and cross-process clients. An integer state drives the flow. startConnection sets 1
 * and onOpen sets 4. A failed start, close or failure moves the state to 2 and posts a
 * WebSocketReconnectTask after reconnectIntervalMs, while disconnect or onDestroy sets 8.
 * Subscribe and unsubscribe are always queued, and publish and disconnect are queued unless the
 * state is 4; onOpen runs the entries present at that moment. Incoming JSON frames become
 * MqttMessage objects for listeners and clients, and clients reach the service through
 * ConnectionBinder, keyed by caller pid and object id.
 */
package os.android.connection

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.DeadObjectException
import app.log.AppLog
import app.threads.ThreadPools
import mqtt.MqttMessage
import os.android.connection.bean.OSConnectionMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.json.JSONObject
import unnamed.BackgroundTask
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class OSConnectionService : Service() {

    /**
     * Returns at once on a blank URL. It records the attempt time and sets state 1, then cancels
     * any previous socket before opening a new one, so close and failure callbacks that see state
     * 1 post no reconnect.
     */
    fun startConnection() {
        val url = webSocketUrl
        if (url.isNullOrBlank()) return
        AppLog.info("OSConnection", "Start web socket: $webSocketUrl")
        var lastState: Int
        try {
            lastConnectMillis.set(System.currentTimeMillis())
            state.set(1)
            webSocket?.cancel()
            // Built once on first use and shared by every socket.
            val client = httpClient
            val request = Request.Builder()
                .run { url(webSocketUrl!!) }
                .build()
            // newWebSocket returns immediately; the outcome arrives later through listener's
            // onOpen, onFailure or onClosed.
            webSocket = client.run { newWebSocket(request, listener) }
        } catch (e: Exception) {
            AppLog.error("OSConnection", e.stackTraceToString())
            lastState = state.get()
            // Schedule a reconnect only from a state other than 2 or 8, and only on the thread
            // whose compareAndSet to 2 wins, so one reconnect task is posted.
            if (lastState == 2 || lastState == 8
                || !state.compareAndSet(lastState, 2)
            ) {
                return
            }
            // Reason argument 0 is the same one onFailure passes; onClosed passes 1.
            ThreadPools.postToMain(
                WebSocketReconnectTask(this, 0),
                reconnectIntervalMs,
            )
        }
    }

    /**
     * Only an open socket (state 4) is cancelled here, and the move to 8 keeps the close or
     * failure callback from that cancel from scheduling a reconnect. In any other state a single
     * DISCONNECT entry is queued, which runs disconnect2 again once onOpen drains the queue. A
     * later onStartCommand or reconnect() removes that entry.
     */
    fun disconnect2() {
        if (state.compareAndSet(4, 8)) {
            try {
                webSocket?.cancel()
                AppLog.info("OSConnection", "Disconnected")
            } catch (e: Exception) {
                AppLog.error("OSConnection", e.stackTraceToString())
            }
        } else if (queue.firstOrNull { it.type == OSConnectionQueue.Type.DISCONNECT } == null) {
            queue.add(OSConnectionQueue(
                type = OSConnectionQueue.Type.DISCONNECT,
                run = { disconnect2() },
                hash = null,
            ))
        }
    }

    /**
     * One listener serves every socket startConnection opens, so its callbacks cannot tell an old
     * socket from the current one and act on state alone.
     */
    val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            AppLog.info("OSConnection", "WebSocket onOpen")
            state.set(4)
            // State 4 is set first so drained actions see an open socket, for example a queued
            // disconnect now wins its compareAndSet. repeat(queue.size) polls only the entries
            // present now; anything added meanwhile waits for a later open.
            repeat(queue.size) { queue.poll()?.run() }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            try {
                // Frames must be JSON with an int messageId, a string payload and a string
                // topicName. A missing or mistyped key throws, and the frame is logged and
                // dropped. The payload string is re-encoded as UTF-8 bytes.
                val messageJson = JSONObject(text)
                val message = MqttMessage()
                message.messageId = messageJson.getInt("messageId")
                message.payload = messageJson.getString("payload").toByteArray()
                val topic = messageJson.getString("topicName")
                dispatchMessage(message, topicName = topic)
            } catch (e: Exception) {
                AppLog.error("OSConnection", e.stackTraceToString())
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            try {
                // Binary frames are decoded as UTF-8 and then handled exactly like text frames.
                val messageJson = JSONObject(bytes.utf8())
                val message = MqttMessage()
                message.messageId = messageJson.getInt("messageId")
                message.payload = messageJson.getString("payload").toByteArray()
                val topic = messageJson.getString("topicName")
                dispatchMessage(message, topicName = topic)
            } catch (e: Exception) {
                AppLog.error("OSConnection", e.stackTraceToString())
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            AppLog.info("OSConnection", "WebSocket onClosing: $code $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            AppLog.info(
                "OSConnection",
                "WebSocket onClosed: $code $reason, will try to reconnect after " +
                        "${reconnectIntervalMs.toFloat() / 1000} seconds"
            )
            // Listeners and clients hear of the close before the reconnect decision, whatever the
            // state.
            notifyClients("$code $reason")
            var lastState = state.get()
            // States 1 (a newer attempt is under way), 2 and 8 never post a reconnect, and a lost
            // compareAndSet means another thread already did.
            if (lastState == 1 || lastState == 2 || lastState == 8
                || !state.compareAndSet(lastState, 2)
            ) {
                return
            }
            ThreadPools.postToMain(
                WebSocketReconnectTask(this@OSConnectionService, 1),
                reconnectIntervalMs,
            )
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val exceptionInfo = t.stackTraceToString()
            AppLog.info(
                "OSConnection",
                "WebSocket onFailure: $response\n$exceptionInfo, " +
                        "will try to reconnect after ${reconnectIntervalMs.toFloat() / 1000} seconds"
            )
            // The message is the response text and a newline when a response exists, followed by
            // the stack trace.
            notifyClients("${response?.toString()?.plus("\n").orEmpty()}${t.stackTraceToString()}")
            var lastState = state.get()
            // Same guard as onClosed: only one thread, and only from state 0 or 4, posts the
            // reconnect.
            if (lastState == 1 || lastState == 2 || lastState == 8
                || !state.compareAndSet(lastState, 2)
            ) {
                return
            }
            ThreadPools.postToMain(
                WebSocketReconnectTask(this@OSConnectionService, 0),
                reconnectIntervalMs,
            )
        }
    }

    /**
     * Replaced by each onStartCommand; a blank value makes startConnection do nothing.
     */
    @Volatile
    @JvmField
    var webSocketUrl: String? = null

    /**
     * Attached to every OSConnectionMessage handed to listeners.
     */
    @Volatile
    @JvmField
    var userId: String? = null

    /**
     * The latest socket; replaced by startConnection and cancelled by disconnect2 and onDestroy.
     */
    @Volatile
    var webSocket: WebSocket? = null

    /**
     * [ConnectionManager.ConnectionListener]
     */
    val listeners = CopyOnWriteArraySet<ConnectionManager.ConnectionListener>()

    /**
     * [OSConnectionClient]
     */
    val clients = ConcurrentHashMap<String, OSConnectionClient>()

    val binder = ConnectionBinder()

    val httpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * Actions waiting for state 4; each duplicate check is a linear scan of this queue.
     */
    val queue = ConcurrentLinkedQueue<OSConnectionQueue>()

    /**
     * Default: 5 seconds
     */
    @Volatile
    @JvmField
    var reconnectIntervalMs: Long = 5000L

    /**
     * Time of the last start attempt, which onStartCommand uses to allow at most one throttled
     * restart per reconnectIntervalMs.
     */
    val lastConnectMillis = AtomicLong()

    /**
     * Set to 1 on a start attempt, 4 when open, 2 once a reconnect is posted, and 8 after
     * disconnect or destroy; it starts at 0.
     */
    @JvmField
    val state = AtomicInteger(0)

    /**
     * Each listener and each client is called in its own pool task, so one slow or failing callee
     * does not hold up the rest.
     */
    fun notifyClients(msg: String) {
        val threadPool = ThreadPools
        listeners.forEach { listener ->
            threadPool.executeOnConnectPool({ listener.connectionLost(msg) }, 0L)
        }
        clients.forEach { entry ->
            AppLog.info("OSConnection", "Try dispatch client ${entry.key}")
            threadPool.executeOnConnectPool({
                try {
                    entry.value.connectionLost(msg)
                } catch (e: Throwable) {
                    AppLog.error("OSConnection", e.stackTraceToString())
                    // A client whose process died is dropped.
                    if (e is DeadObjectException) clients.remove(entry.key)
                }
            }, 0L)
        }
    }

    /**
     * All listeners share one task and are called in set order, each call wrapped so one failure
     * does not stop the others. A new OSConnectionMessage is built per listener. Clients are
     * served by a BackgroundTask given the topic, this service and the message.
     */
    fun dispatchMessage(message: MqttMessage, topicName: String?) {
        val threadPool = ThreadPools
        if (listeners.isNotEmpty()) {
            threadPool.executeOnConnectPool({
                for (listener in listeners) {
                    runCatching { listener.messageArrived(topicName, OSConnectionMessage(message, userId)) }
                        .onFailure { it.printStackTrace() }
                }
            }, 0L)
        }
        if (clients.isNotEmpty()) {
            threadPool.executeOnConnectPool(
                BackgroundTask(9, topicName, this, message),
                0L,
            )
        }
    }

    /**
     * With state 4 and a null topic or payload, nothing is sent; a local message is dispatched
     * instead, with a null topic and the text of state == 4, normally "true", as payload.
     * Otherwise one JSON frame is sent, and qos and retained do not appear in it.
     */
    fun publish2(topic: String?, payload: String?, qos: Int, retained: Boolean) {
        if (state.get() == 4) {
            if (topic == null || payload == null) {
                val message = MqttMessage()
                message.payload = state.get().let { it == 4 }.toString().toByteArray()
                message.qos = qos
                message.retained = retained
                dispatchMessage(message, topicName = null)
                return
            }
            try {
                val messageJson = JSONObject().apply {
                    // A random UUID without hyphens, 32 hex characters.
                    put("traceid", UUID.randomUUID().toString().replace("-", ""))
                    put("topicName", topic)
                    put("payload", payload)
                }.toString()
                // OkHttp's send returns false instead of throwing when the socket is closing or
                // gone, and that result is not checked here.
                webSocket?.send(messageJson.encodeUtf8())
                AppLog.info("OSConnection", messageJson)
            } catch (e: Exception) {
                val exceptionInfo = e.stackTraceToString()
                AppLog.error("OSConnection", "Failed to publish $payload to $topic:\n$exceptionInfo")
            }
        } else {
            // While not open, a null topic or payload is dropped rather than queued.
            if (topic == null
                || payload == null
            ) {
                return
            }
            // Combines the fields like a data-class hashCode, for example ((topicHash*31 +
            // payloadHash)*31 + 1)*31 + 1237 for qos 1 and retained false, since false hashes to
            // 1237.
            val hash = topic.hashCode()
                .times(31).plus(payload.hashCode())
                .times(31).plus(qos)
                .times(31).plus(retained.hashCode())
            // At most one queued entry per hash, so a request repeated while one is waiting is
            // dropped.
            if (queue.find { it.hash != null && it.hash == hash } == null) {
                queue.add(OSConnectionQueue(
                    type = OSConnectionQueue.Type.NORMAL,
                    run = PublishAction(this, topic, payload, qos, retained),
                    hash = hash,
                ))
            }
        }
    }

    /**
     * Queued whatever the state, so it runs only at the next onOpen; the key is the topic hash
     * times 31 plus qos.
     */
    fun subscribe2(topic: String, qos: Int) {
        val hash = topic.hashCode().times(31).plus(qos)
        if (queue.find { it.hash != null && it.hash == hash } == null) {
            queue.add(OSConnectionQueue(
                type = OSConnectionQueue.Type.NORMAL,
                run = SubscribeAction(this, topic, qos),
                hash = hash,
            ))
        }
    }

    /**
     * Keyed on the topic hash alone, so at most one pending unsubscribe per topic.
     */
    fun unsubscribe2(topic: String) {
        val hash = topic.hashCode()
        if (queue.find { it.hash != null && it.hash == hash } == null) {
            queue.add(OSConnectionQueue(
                type = OSConnectionQueue.Type.NORMAL,
                run = { unsubscribe2(topic) },
                hash = hash,
            ))
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        AppLog.info("OSConnection", "Service onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        AppLog.info("OSConnection", "Service onCreate")
        // Lets ConnectionStartTask call publish2 directly when it runs in the same process.
        instance = this
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.info("OSConnection", "Service onDestroy")
        // State 8 is set before cancelling so the failure callback from this cancel posts no
        // reconnect.
        state.set(8)
        webSocket?.cancel()
        // Clears instance only if it still refers to this service, so a newer instance stays
        // registered.
        if (instance === this) instance = null
    }

    override fun onLowMemory() {
        AppLog.info("OSConnection", "Service onLowMemory")
    }

    override fun onRebind(intent: Intent?) {
        AppLog.info("OSConnection", "Service onRebind")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLog.info("OSConnection", "Service onStartCommand")
        // A missing extra gives an empty string, so an intent without a URL clears the stored URL
        // and starts nothing.
        webSocketUrl = intent?.getStringExtra("web_socket_url").orEmpty()
        userId = intent?.getStringExtra("user_id").orEmpty()
        // Falls back to 5000 ms when the extra or the whole intent is absent.
        reconnectIntervalMs = intent?.getLongExtra(
            "reconnect_interval",
            /* defaultValue = */ 5_000L,
        ) ?: 5_000L
        if (!webSocketUrl.isNullOrBlank()) {
            val last = state.get()
            // From 0, 4 or 8 the state is claimed as 1 and a connection starts at once, replacing
            // even an open socket. In 1 or 2, or after losing the state race, a start needs
            // reconnectIntervalMs to have passed since lastConnectMillis. Only the thread whose
            // compareAndSet of that time wins proceeds; with 5000 ms, an attempt at 10000 blocks
            // repeats until 15000.
            if (last == 1 || last == 2 || !state.compareAndSet(last, 1)) {
                val now = System.currentTimeMillis()
                val lastConnect = lastConnectMillis.get()
                if (now - lastConnect >= reconnectIntervalMs) {
                    if (lastConnectMillis.compareAndSet(lastConnect, now)) {
                        // Queued disconnects are dropped because this start supersedes them.
                        queue.removeAll { it.isConnectAction }
                        startConnection()
                    }
                }
            } else {
                queue.removeAll { it.isConnectAction }
                startConnection()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTrimMemory(level: Int) {
        AppLog.info("OSConnection", "Service onTrimMemory")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        AppLog.info("OSConnection", "Service onUnbind")
        return super.onUnbind(intent)
    }

    /**
     * Every call forwards to the service methods above, so it follows their queueing and state
     * rules.
     */
    inner class ConnectionBinder : OSConnectionServiceInterface.OSConnectionServiceStub() {

        override fun publish(topic: String?, payload: String?, qos: Int, retained: Boolean) {
            with(this@OSConnectionService) { publish2(topic, payload, qos, retained) }
        }

        override fun subscribe(topic: String, qos: Int) {
            with(this@OSConnectionService) { subscribe2(topic, qos) }
        }

        override fun unsubscribe(topic: String) {
            with(this@OSConnectionService) { unsubscribe2(topic) }
        }

        /**
         * Unlike onStartCommand, starts at once with no state or timing check, cancelling any open
         * socket.
         */
        override fun reconnect() {
            with(this@OSConnectionService) {
                if (!webSocketUrl.isNullOrBlank()) {
                    queue.removeAll { it.isConnectAction }
                    startConnection()
                }
                AppLog.info("OSConnection", "Reconnect by call")
            }
        }

        override fun disconnect() {
            with(this@OSConnectionService) { disconnect2() }
        }

        /**
         * Runs when a registered client's process dies and drops the entry stored under
         * callingInfo.
         */
        fun registerConnectionClientCallback(client: ConnectionBinder, callingInfo: String) {
            AppLog.warn("OSConnection", "linkToDeath by client binder")
            clients.remove(callingInfo)
        }

        override fun registerConnectionClient(objId: String, client: OSConnectionClient) {
            with(this@OSConnectionService) {
                // Key is caller pid and objId, such as 1234@abc; registering again under the same
                // key keeps the first client.
                if (!clients.containsKey("${Binder.getCallingPid()}@$objId")) {
                    AppLog.info("OSConnection", "registerConnectionClient:${Binder.getCallingPid()}@$objId")
                    val callingKey = "${Binder.getCallingPid()}@$objId"
                    // linkToDeath throws RemoteException if the client binder is already dead, and
                    // then the client is never stored.
                    client.asBinder().linkToDeath(IBinder.DeathRecipient { registerConnectionClientCallback(this@ConnectionBinder, callingKey) }, 0)
                    clients[callingKey] = client
                }
            }
        }

        override fun unregisterConnectionClient(objId: String) {
            with(this@OSConnectionService) {
                // Only the caller's own pid key is checked and removed, so one process cannot
                // unregister another's client.
                if (clients.containsKey("${Binder.getCallingPid()}@$objId")) {
                    AppLog.info("OSConnection", "unregisterConnectionClient:${Binder.getCallingPid()}@$objId")
                    clients.remove("${Binder.getCallingPid()}@$objId")
                }
            }
        }
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy; ConnectionStartTask reads it to reach the
         * service without its binder.
         */
        @JvmField
        var instance: OSConnectionService? = null
    }
}
