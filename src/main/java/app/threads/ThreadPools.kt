/*
 * Provides lazily created single-thread scheduled executors for connection and report work, plus a
 * helper that runs code on the main thread. The execute helpers schedule with a millisecond delay
 * when it is positive and run at once otherwise. Pool threads are daemon threads named from the
 * pool name plus a counter.
 */
package app.threads

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadPools {
    @Volatile
    var connectPool: NamedPoolExecutor? = null
    @Volatile
    var reportPool: NamedPoolExecutor? = null
    @Volatile
    var workerPool: NamedPoolExecutor? = null
    var ioPool: NamedPoolExecutor? = null
    @Volatile
    var downloadPool: NamedPoolExecutor? = null

    /**
     * Created on the first postToMain call that must queue, and bound to the main looper.
     */
    var mainHandler: Handler? = null

    fun createPool(poolName: String): NamedPoolExecutor {
        return NamedPoolExecutor(1, NamedThreadFactory(poolName)).also {
            it.setKeepAliveTime(60, TimeUnit.SECONDS)
            // With core timeout allowed, the single thread ends after 60 idle seconds and is
            // recreated for the next task.
            it.allowCoreThreadTimeOut(true)
        }
    }

    fun postToMain(runnable: Runnable, delay: Long) {
        // On the main thread with zero or negative delay, the runnable runs synchronously before
        // returning; otherwise it is queued on the main looper.
        if (Thread.currentThread().id == Looper.getMainLooper().thread.id && delay <= 0) {
            runnable.run()
        } else {
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            if (delay <= 0) {
                mainHandler?.post(runnable)
            } else {
                mainHandler?.postDelayed(runnable, delay)
            }
        }
    }

    fun getConnectPool(): ScheduledThreadPoolExecutor? {
        // Checked without the lock and again inside it, so racing callers still create one pool;
        // the volatile field makes the unlocked read see a built executor.
        if (connectPool == null) {
            synchronized(this) {
                if (connectPool == null) {
                    connectPool = createPool("Pool-Connect")
                }
            }
        }
        return connectPool
    }

    fun getReportPool(): ScheduledThreadPoolExecutor? {
        if (reportPool == null) {
            synchronized(this) {
                if (reportPool == null) {
                    reportPool = createPool("Pool-Report")
                }
            }
        }
        return reportPool
    }

    fun executeOnConnectPool(runnable: Runnable, delay: Long) {
        if (delay > 0) {
            getConnectPool()?.schedule(runnable, delay, TimeUnit.MILLISECONDS)
        } else {
            getConnectPool()?.execute(runnable)
        }
    }

    fun executeOnReportPool(runnable: Runnable, delay: Long) {
        if (delay > 0) {
            getReportPool()?.schedule(runnable, delay, TimeUnit.MILLISECONDS)
        } else {
            getReportPool()?.execute(runnable)
        }
    }

    class NamedPoolExecutor(poolSize: Int, threadFactory: ThreadFactory?) : ScheduledThreadPoolExecutor(poolSize, threadFactory) {
        override fun beforeExecute(t: Thread, r: Runnable) {
            super.beforeExecute(t, r)
        }

        override fun afterExecute(r: Runnable, t: Throwable?) {
            super.afterExecute(r, t)
        }

        override fun terminated() {
            super.terminated()
        }
    }

    class NamedThreadFactory(val threadName: String) : ThreadFactory {
        val threadCounter = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            // The counter starts at 1, so the first connect thread is named Pool-Connect-1.
            val counter = threadCounter.getAndIncrement()
            return Thread(r, "$threadName-$counter").apply {
                isDaemon = true
                priority = Thread.NORM_PRIORITY
            }
        }
    }
}
