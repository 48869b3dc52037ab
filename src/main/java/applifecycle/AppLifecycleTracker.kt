/*
 * Keeps a running count of started and resumed activities from the lifecycle callbacks it gets
 * once registered with the Application. When the started count goes from 0 to 1, every listener's
 * onAppForeground runs. Listeners are kept in a copy-on-write set, so adding or removing one
 * during that loop does not disturb it.
 */
package applifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Counts the app's started and resumed activities; listeners hear when the first one starts.
 */
object AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    @Volatile
    var startedCount = 0

    @Volatile
    var resumedCount = 0

    private val listeners = CopyOnWriteArraySet<Listener>()

    interface Listener {
        fun onAppForeground()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old value. The first start sees 0, sets 1 and notifies;
        // a second activity sees 1 and does not. After all activities stop, the count is back at
        // 0, so the next start notifies again.
        if (startedCount++ == 0) listeners.forEach { it.onAppForeground() }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount++
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
