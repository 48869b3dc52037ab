/*
 * Holds the process-wide connection state shared by the connect tasks, the reconnect timers and
 * the service binding. A connect call hands a task to the connect pool, and that task records its
 * settings here and starts or binds OSConnectionService. serviceConnection then stores the binder,
 * runs the actions queued in pendingActions and registers each listener. dispatch publishes
 * through the in-process service instance if there is one, else through the binder, and queues
 * itself for the next bind when neither works. Failures set connectionState to NOT_SERVICE_BINDED
 * and schedule reconnectRunnable after reconnectInterval.
 */
package os.android.connection

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.CountDownTimer
import android.os.IBinder
import app.log.AppLog
import os.android.connection.bean.OSConnectionMessage
import app.threads.ThreadPools
import os.android.im.connectWithUserId
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Manage connections
 */
object ConnectionManager {

    const val LOG_TAG = "OSConnection"
    /**
     * Default delay of 5000 ms before a scheduled reconnect; the reconnectInterval field starts
     * from this value.
     */
    const val RECONNECT_INTERVAL = 5 * 1000L

    /**
     * State goes from NO_SERVICE to SERVICE_STARTING when a task binds, then to SERVICE_CONNECTED
     * in onServiceConnected. It becomes NOT_SERVICE_BINDED when a start, bind or setup fails, or
     * when the app is in the background.
     */
    const val SERVICE_STARTING = 1
    const val SERVICE_CONNECTED = 4
    const val NOT_SERVICE_BINDED = 2
    const val NO_SERVICE = 0

    /**
     * Volatile because connect-pool tasks and the main-thread binding callback both write it.
     */
    @Volatile
    @JvmField
    var connectionState = NO_SERVICE

    @JvmField
    var mqttServerUri: String? = null
    @JvmField
    var mqttToken: String? = null
    var webSocketUrl: String? = null
    var userId: String? = null
    @JvmField
    var reconnectInterval: Long = RECONNECT_INTERVAL
    @Volatile
    @JvmField
    var reconnectReason = ""
    /**
     * Each connect or rebind task cancels the timer held here before arming its own and storing
     * it.
     */
    var reconnectTimer: CountDownTimer? = null
    @Volatile
    var serviceBinder: OSConnectionServiceInterface? = null
    lateinit var appContext: Context
    /**
     * Used as each watchdog timer's tick period, so with 60000 the dead-service check runs once a
     * minute.
     */
    @Volatile
    var maxReconnectInterval = 60000L

    val listeners = CopyOnWriteArraySet<os.android.connection.ConnectionListener>()
    /**
     * Actions held until the service binds; onServiceConnected runs each once and then removes it.
     */
    val pendingActions = ConcurrentLinkedQueue<OSConnectionQueue>()

    interface ConnectionListener {
        fun connectionLost(cause: String?)

        @Throws(Exception::class)
        fun messageArrived(topic: String?, message: OSConnectionMessage?)
    }

    /**
     * Whether any process of the app is in the foreground or visible
     */
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Reports dead only when a binder has been received, no in-process service instance exists and
     * the binder says it is no longer alive. With no binder yet, the result is false.
     */
    fun isServiceDead(): Boolean {
        var isDead = OSConnectionService.instance == null && serviceBinder?.asBinder()?.isBinderAlive == false
        isDead = if (serviceBinder != null) isDead else false
        AppLog.info(LOG_TAG, "Service alive check: ${if (isDead) "dead" else "alive"}")
        return isDead
    }

    fun connectWebSocket(
        reconnectInterval: Long, context: Context,
        webSocketUrl: String, userId: String?
    ) {
        val task = ConnectWebSocketTask(reconnectInterval, context, webSocketUrl, userId)
        val threadPools = ThreadPools
        threadPools.executeOnConnectPool(task, 0L)
    }

    fun connectWebSocketWithDefaultInterval(app: Application, websocketUrl: String, userId: String?) {
        // Uses the stored reconnectInterval, which is whatever the last connect or rebind task
        // set, not necessarily RECONNECT_INTERVAL.
        connectWebSocket(reconnectInterval, app, websocketUrl, userId)
    }

    fun connectMqtt(reconnectInterval: Long, context: Context, serverUri: String, token: String, userId: String?) {
        val task = ConnectMqttTask(reconnectInterval, context, serverUri, token, userId)
        val threadPools = ThreadPools
        threadPools.executeOnConnectPool(task, 0L)
    }

    fun connectMqttWithDefaultInterval(app: Application, serverUri: String, token: String, userId: String?) {
        connectMqtt(reconnectInterval, app, serverUri, token, userId)
    }

    fun dispatch(topic: String, data: String) {
        val task = Runnable {
            // When the service runs in this process, publish2 is called on it directly and a
            // failure is only logged, never queued.
            val osConn = OSConnectionService.instance
            if (osConn != null) {
                try {
                    osConn.publish2(topic, data, 1, false)
                } catch (th: Throwable) {
                    AppLog.error(LOG_TAG, th.stackTraceToString())
                }
                return@Runnable
            }
            try {
                (serviceBinder ?: throw NullPointerException()).publish(topic, data, 1, false)
            } catch (th: Throwable) {
                // Queued until the service binds, unless an identical publish is already pending.
                val queueKey = ((topic.hashCode() * 31 + data.hashCode()) * 31 + 1) * 31 + 1237
                if (pendingActions.none { it.hash == queueKey }) {
                    // For example, two dispatch calls with the same topic and data made before
                    // binding leave one queued action. When it runs, it calls dispatch again,
                    // which posts a fresh attempt to the connect pool.
                    pendingActions.add(OSConnectionQueue(OSConnectionQueue.Type.NORMAL, { dispatch(topic, data) }, queueKey))
                }
            }
        }
        ThreadPools.executeOnConnectPool(task, 0L)
    }

    suspend fun connect(userId: String) = kotlinx.coroutines.coroutineScope { connectWithUserId(userId) }

    /**
     * True while not connected, or when connected but isServiceDead reports the binder dead.
     */
    fun canConnect() = connectionState != SERVICE_CONNECTED || isServiceDead()

    /**
     * Registers an in-process listener as a client of the bound service, then tells it so.
     */
    fun register(listener: os.android.connection.ConnectionListener) {
        // Without a binder this does nothing; onServiceConnected calls it again for every listener
        // once binding succeeds.
        val binder = serviceBinder ?: return
        binder.registerConnectionClient(listener.javaClass.name, listener)
        listener.onConnected()
    }

    interface Callback {
        fun onEvent(code: Int, message: String?, data: Any?)
    }

    /**
     * Shared by every failure path, each of which schedules it on the connect pool after
     * reconnectInterval.
     */
    @JvmField
    val reconnectRunnable = ConnectionStartTask(0)

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder?) {
            connectionState = SERVICE_CONNECTED
            AppLog.info(LOG_TAG, "Service process connected")
            val threadPools = ThreadPools
            try {
                // A ConnectionDeathRecipient is attached so that loss of the service process is
                // seen through the binder rather than through onServiceDisconnected.
                service?.linkToDeath(ConnectionDeathRecipient(), 0)
                serviceBinder = OSConnectionServiceInterface.OSConnectionServiceStub.asInterface(service)
                // Queued actions run in queue order on this callback's thread, each removed after it
                // runs. If one throws, it and the rest stay queued, and the retry path below runs.
                val pendingIterator = pendingActions.iterator()
                while (pendingIterator.hasNext()) {
                    pendingIterator.next().run.invoke()
                    pendingIterator.remove()
                }
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    // Registration runs on the connect pool, not on this callback's thread.
                    threadPools.executeOnConnectPool({ register(listener) }, 0L)
                }
            } catch (e: Throwable) {
                AppLog.error(LOG_TAG, e.stackTraceToString())
                AppLog.warn(
                    LOG_TAG, "Service process dead, will try to reconnect after " +
                            "${reconnectInterval.toFloat() / 1000} seconds"
                )
                if (connectionState != NOT_SERVICE_BINDED) {
                    connectionState = NOT_SERVICE_BINDED
                    // The reason text depends only on whether both an MQTT server URI and a token
                    // are stored.
                    reconnectReason = if (!mqttServerUri.isNullOrBlank() && !mqttToken.isNullOrBlank()) {
                        "Reconnect by process dead"
                    } else {
                        "Rebind by process dead"
                    }
                    threadPools.executeOnConnectPool(reconnectRunnable, reconnectInterval)
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // We identify process disconnected case by DeathRecipient
        }
    }

}
