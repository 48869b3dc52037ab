/*
 * Records which activity is current by updating a shared static weak reference whenever the system
 * reports an activity created or resumed, which needs this tracker registered as the Application's
 * lifecycle callbacks. All other lifecycle events leave the reference untouched.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

// Keeps a weak reference to the most recently created or resumed activity.
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Readers must handle both a null holder and a cleared reference, since nothing here
         * resets it when an activity is destroyed.
         */
        @JvmField
        var currentActivity: WeakReference<Activity>? = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The identity check skips making a new WeakReference when the same activity is reported
        // again, such as a resume right after its create.
        if (currentActivity?.get() === activity) {
            return
        }
        currentActivity = WeakReference(activity);
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (currentActivity?.get() === activity) {
            return
        }
        currentActivity = WeakReference(activity);
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
    }
}
