package os.android.statistics

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import app.log.AppLog
import os.android.statistics.bean.OSStatisticsEvent
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The statistics client: events go to the [reporter] at once (IMMEDIATELY) or are kept in [eventDao] and sent in
 * batches of [loadLimit] every [reportInterval] ms (LAZY). Reported events leave the store; failed ones stay for
 * the next round. Calls made before [init] are kept in [pendingTasks] and run by it.
 */
object OSStatistics {
    enum class Strategy { IMMEDIATELY, LAZY }

    /** Sends a batch to the server and tells [ReportCallback] how it went. */
    interface Reporter {
        fun reportEvents(events: List<OSStatisticsEvent>, reportCallback: ReportCallback)
    }

    private const val TAG = "OSStatistics"

    lateinit var appContext: Context
    lateinit var reporter: Reporter
    var reportInterval = 0L
    var loadLimit = 0

    /** The binder of a statistics service in another process; events are kept in this process here. */
    var service: IInterface? = null

    /** The event store, kept in memory. */
    var eventDao: StatisticsDao? = null

    val pendingTasks = ConcurrentLinkedQueue<Runnable>()

    /** The ids of the events on their way to the server; the store is read and emptied under its lock, so none goes twice. */
    private val sending = HashSet<String>()

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var watchdog: ServiceWatchdogTimer? = null
    private val flush = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            send { eventDao?.queryEvents(loadLimit).orEmpty() }
            if (reportInterval > 0) handler.postDelayed(this, reportInterval)
        }
    }

    fun init(context: Context, reporter: Reporter, reportInterval: Long, loadLimit: Int) {
        appContext = context.applicationContext
        this.reporter = reporter
        this.reportInterval = reportInterval
        this.loadLimit = loadLimit
        if (eventDao == null) eventDao = MemoryEventDao()
        if (watchdog == null) {
            watchdog = ServiceWatchdogTimer(appContext, reporter, reportInterval, loadLimit).also { it.start() }
        }
        while (true) pendingTasks.poll()?.run() ?: break
        handler.post(flush)
    }

    /** Sends [events] now or stores them for the next batch. */
    fun dispatch(events: List<*>, strategy: Strategy) {
        @Suppress("UNCHECKED_CAST")
        val list = events as List<OSStatisticsEvent>
        val dao = eventDao
        if (dao == null) {
            pendingTasks.add(Runnable { dispatch(list, strategy) })
            return
        }
        when (strategy) {
            Strategy.IMMEDIATELY -> try {
                send { list.also { dao.insertEvents(it) } }
            } catch (e: UninitializedPropertyAccessException) {
                AppLog.error(TAG, e.stackTraceToString())
            }
            Strategy.LAZY -> {
                dao.insertEvents(list)
                AppLog.info(TAG, "Strategy-LAZY: ${list.size} events")
                if (loadLimit > 0 && dao.queryEvents(loadLimit).size >= loadLimit) handler.post(flush)
            }
        }
    }

    /** The [events] (read or stored under the lock) that are not already on their way go to the reporter. */
    private fun send(events: () -> List<OSStatisticsEvent>) {
        val unsent = synchronized(sending) { events().filter { sending.add(it.id) } }
        if (unsent.isNotEmpty()) reporter.reportEvents(unsent, ReportCallback(unsent))
    }

    /** Takes reported (or unreportable) events out of the store. */
    fun reportEvents(events: List<*>) {
        @Suppress("UNCHECKED_CAST")
        eventDao?.deleteEvents(events as List<OSStatisticsEvent>)
    }

    fun isAppInForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses.orEmpty().any {
            it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    /** Told how a batch went: the events the server took leave the store, the rest wait for the next round. */
    class ReportCallback(val events: List<*>) {
        fun onSuccess(reported: List<OSStatisticsEvent>) {
            synchronized(sending) {
                reportEvents(reported)
                answered()
            }
            AppLog.info(TAG, "reported ${reported.size} of ${events.size} events")
        }

        fun onFailure(error: Throwable) {
            synchronized(sending) { answered() }
            AppLog.error(TAG, "report of ${events.size} events failed: $error")
        }

        /** The batch is no longer on its way: what the store still holds goes with the next flush. */
        private fun answered() = events.forEach { sending.remove((it as OSStatisticsEvent).id) }
    }

    private class MemoryEventDao : StatisticsDao {
        private val events = LinkedHashMap<String, OSStatisticsEvent>()

        @Synchronized
        override fun insertEvents(events: List<OSStatisticsEvent>) = events.forEach { this.events[it.id] = it }

        @Synchronized
        override fun deleteEvents(events: List<OSStatisticsEvent>) = events.forEach { this.events.remove(it.id) }

        @Synchronized
        override fun queryEvents(limit: Int): ArrayList<OSStatisticsEvent> = ArrayList(events.values.take(limit))
    }
}
