/*
 * Receives activity lifecycle callbacks from other processes over Binder and forwards each one to
 * ActivityLifecycleBridge, tagged with the caller's process ID. Every callback has the same shape:
 * it reads Binder.getCallingPid() while the incoming transaction is still in progress, then passes
 * the class name, the object string and, for focus, the window token to the matching publish
 * method. The start and stop counters are read straight from the bridge, so this stub keeps no
 * state of its own.
 */
package app.lifecycle

import android.os.Binder
import android.os.IBinder
import os.android.multiprocess.OSActivityLifecycleListener

class ActivityObserver: OSActivityLifecycleListener.Stub() {
    /**
     * Both counts are read from the bridge's shared fields at the moment of each call.
     */
    override fun getActivityStartCount() = ActivityLifecycleBridge.activityStartCount
    override fun getActivityStopCount() = ActivityLifecycleBridge.activityStopCount

    /**
     * Kotlin's run executes the block at once on the calling binder thread, with mainHandler only
     * as its receiver, so getCallingPid still sees the caller; the publish method's result becomes
     * the return value.
     */
    override fun onActivityBackground(activityClass: String, activityObject: String) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishBackground(Binder.getCallingPid(), activityClass, activityObject)
    }

    override fun onActivityCreated(activityClass: String, activityObject: String) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishCreated(Binder.getCallingPid(), activityClass, activityObject)
    }

    override fun onActivityDestroyed(activityClass: String, activityObject: String) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishDestroyed(Binder.getCallingPid(), activityClass, activityObject)
    }

    override fun onActivityFocused(activityClass: String, activityObject: String, windowToken: IBinder) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishFocus(Binder.getCallingPid(), activityClass, activityObject, windowToken)
    }

    override fun onActivityFront(activityClass: String, activityObject: String) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishFront(Binder.getCallingPid(), activityClass, activityObject)
    }

    override fun onActivityPaused(activityClass: String, activityObject: String) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishPaused(Binder.getCallingPid(), activityClass, activityObject)
    }

    override fun onActivityResumed(activityClass: String, activityObject: String) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishResumed(Binder.getCallingPid(), activityClass, activityObject)
    }

    override fun onActivityStarted(activityClass: String, activityObject: String) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishStarted(Binder.getCallingPid(), activityClass, activityObject)
    }

    override fun onActivityStopped(activityClass: String, activityObject: String) = ActivityLifecycleBridge.mainHandler.run {
        ActivityLifecycleBridge.publishStopped(Binder.getCallingPid(), activityClass, activityObject)
    }

    override fun registerActivityLifecycleListener(objId: String, lifecycle: OSActivityLifecycleListener) {}
    override fun unregisterActivityLifecycleListener(objId: String) {}
}
