/*
 * Tracks activity lifecycles across several processes and fans each event out to listeners in this
 * process and to listeners registered from other processes. In the host process, LifecycleBinder
 * watches the host's own activities and also receives binder calls from other processes. It
 * forwards each event through backgroundHandler to the registered sub lifecycles and skips the
 * process that reported it. In other processes, LocalLifecycleCallbacks publishes each event
 * locally and hands it to the inherited call helper. Each per-activity publish method updates the
 * shared activities list and notifies listeners on the main thread, posting itself there when
 * called from another thread. Front and background events come from summing start and stop
 * counters over all processes, with lastStartState keeping either one from firing twice in a row.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import app.log.AppLog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import os.android.multiprocess.OSActivityLifecycleListener
import os.android.multiprocess.OSService
import os.android.multiprocess.RemoteServiceHolder
import os.social.android.MainApplication

/**
 * Tracks activity lifecycles across the app's processes and dispatches them to listeners.
 */
object ActivityLifecycleBridge {
    /**
     * One tracked activity: the process it lives in, a handle that identifies it, and the time it
     * was last resumed. Records for this process hold a WeakReference, so the record does not keep
     * the Activity reachable. Records for other processes hold the toString form sent over the
     * binder.
     */
    class ActivityRecord {
        var pid = 0

        /**
         * Local: weak reference to the Activity.
         * Remote: the activity's string form.
         */
        var activityRef: Any? = null

        /**
         * Set from SystemClock.elapsedRealtime on resume and compared by topActivity; stays 0
         * until the first resume.
         */
        var resumedTime = 0L

        /**
         * Resolves the weak reference. Returns null for remote records, whose activityRef is a
         * String, and for local activities already collected.
         */
        val activity: Activity?
            get() {
                return if (activityRef is WeakReference<*>) (activityRef as WeakReference<Activity?>).get() else null
            }

        /**
         * True only when both pid and handle match. A local Activity matches by identity against
         * the referenced object and a remote String matches by equality. Mixing the two kinds, or
         * a different pid, gives false. Example: the same string sent from pid 1234 and from pid
         * 5678 matches only the record created for its own pid.
         */
        fun matchesActivity(pid: Int, activity: Any): Boolean {
            return if (this.pid != pid) {
                false
            } else if (activity is Activity && activityRef is WeakReference<*>) {
                (activityRef as WeakReference<*>).get() === activity
            } else if (activity is String && activityRef is String) {
                activityRef == activity
            } else {
                false
            }
        }
    }

    /**
     * Records added by publishCreated and removed by publishDestroyed, in creation order.
     * CopyOnWriteArrayList lets the main thread remove a record while readers such as
     * getActivities iterate over their own snapshot.
     */
    val activities = CopyOnWriteArrayList<ActivityRecord>()
    /**
     * Listeners are the keys; addListener stores false as every value. All access synchronizes on
     * the map itself.
     */
    val listeners = ArrayMap<ActivityLifecycleListener, Boolean>()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the OSLifecycle HandlerThread. The shown code sends every binder call to sub
     * lifecycles through it, which keeps that cross-process traffic off the main thread.
     */
    val backgroundHandler: Handler
    /**
     * Set by init. While it is null, publishFront and publishBackground skip cross-process
     * forwarding.
     */
    var app: MainApplication? = null
    /**
     * Set by init; when true, publishFront and publishBackground also forward their event to the
     * sub lifecycles.
     */
    var inForeground = false

    init {
        // Started when the object is first initialized and never quit, so backgroundHandler lasts
        // as long as the process.
        val thread = HandlerThread("OSLifecycle")
        thread.start()
        backgroundHandler = Handler(thread.looper)
    }

    /**
     * When [inForeground] is set, this process hosts the lifecycle binder; otherwise it reports to it.
     */
    fun init(app: MainApplication, inForeground: Boolean) {
        // In the host role, the LifecycleBinder constructor registers it for this process's
        // activity callbacks. Local activities are therefore tracked even when the publish step
        // below is skipped.
        this.app = app
        this.inForeground = inForeground
        if (inForeground) {
            val name = TAG
            val objId: String? = null
            val binder = LifecycleBinder(app)
            if (!TextUtils.isEmpty(name)) {
                // Publish the binder only from the host process.
                val hostPid = OSService.pidsByAuthority[OSService.authority]
                // Only the process whose pid OSService maps to its authority stores the binder.
                // The key is TAG, because objId is null, and it is the same string that
                // publishFront and publishBackground pass to getBinder. In any other process the
                // binder still watches local activities but is not published.
                if (hostPid != null && hostPid == Process.myPid()) {
                    synchronized(OSService.bindersByName) {
                        OSService.bindersByName.put(if (!TextUtils.isEmpty(objId)) "$name@$objId" else name, binder)
                    }
                }
            }
            // The host role returns here, so a single init call creates only one of the two
            // callback objects.
            return
        }
        LocalLifecycleCallbacks(app)
    }

    /**
     * onStarted, onDestroyed and onFocused always run on the main thread. onFront and onBackground
     * run on the thread that calls publishFront or publishBackground, which in the shown code is
     * the main thread via mainHandler.
     */
    interface ActivityLifecycleListener {
        /**
         * The app goes to the background.
         */
        fun onBackground()

        /**
         * The app goes to the front.
         */
        fun onFront()

        /**
         * Called when an activity is started.
         */
        fun onStarted(activityClass: String)

        /**
         * Called when an activity is destroyed.
         */
        fun onDestroyed(pid: Int, activityClass: String, activityObject: Any)

        /**
         * Called when an activity's window gets its token.
         */
        fun onFocused(activityClass: String)
    }

    /**
     * Counts onActivityStarted calls in this process. It grows by one per start and is never
     * decreased.
     */
    var activityStartCount = 0

    // Decremented on every stop, so the start and stop counts sum to the started activities.
    var activityStopCount = 0

    // true after the background event, false after the front event.
    var lastStartState: Boolean? = null

    /**
     * Listeners only get the class name here; the front event is worked out separately in the post
     * helpers. Off the main thread, ClientCallTask mode 0 replays this call on the main thread.
     */
    fun publishStarted(pid: Int, activityClass: String, activityObject: Any) {
        if (isMainThread) {
            AppLog.info(
                TAG,
                "onActivityStarted pid:$pid, activity:$activityObject"
            )
            synchronized(listeners) {
                // Iterates over a copy of the keys, so a listener may add or remove listeners
                // during its callback. The lock is reentrant on the same thread, so those calls do
                // not block.
                for (listener in ArrayList(listeners.keys)) {
                    listener.onStarted(activityClass)
                }
            }
        } else {
            mainHandler.post(ClientCallTask(pid, activityClass, activityObject, 0))
        }
    }

    /**
     * Has no main-thread check: listeners run on the calling thread, and the shown callers post
     * this to mainHandler. In the host it then forwards the front event to every sub lifecycle on
     * backgroundHandler.
     */
    fun publishFront(pid: Int, activityClass: String, activityObject: Any) {
        AppLog.info(TAG, "onActivityFront pid:$pid, activity:$activityObject")
        synchronized(listeners) {
            for (listener in ArrayList(listeners.keys)) {
                listener.onFront()
            }
        }
        if (inForeground) {
            val application = app
            if (application != null) {
                // Looks the published binder up again instead of keeping a reference. If getBinder
                // returns null or another type, the as? cast yields null and nothing is forwarded.
                val subLifecycles =
                    (OSService.ServiceHelper.getBinder(application, "OSLifecycle") as? LifecycleBinder)?.subLifecycles
                if (subLifecycles != null) {
                    val name = activityClass
                    // Converted to a string before posting, since only strings are passed to the
                    // other processes.
                    val activityString = activityObject.toString()
                    backgroundHandler.post {
                        // Holds the map lock across all binder calls, so registrations and death
                        // removals wait until the loop ends. A RemoteException from one callback
                        // is printed and the remaining callbacks still run.
                        synchronized(subLifecycles) {
                            for (callback in subLifecycles.values) {
                                try {
                                    callback.onActivityFront(name, activityString)
                                } catch (e: RemoteException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun publishFocus(
        pid: Int,
        activityClass: String,
        activityObject: Any,
        windowToken: IBinder
    ) {
        // The window token is only logged here; listeners receive the class name alone.
        if (isMainThread) {
            AppLog.info(
                TAG,
                "onActivityFocused pid:$pid, activity:$activityObject, windowToken:$windowToken"
            )
            // Looks up the matching record; nothing is stored on it.
            for (x in activities) {
                if (x.matchesActivity(pid, activityObject)) {
                    break
                }
            }
            synchronized(listeners) {
                for (listener in ArrayList(listeners.keys)) {
                    listener.onFocused(activityClass)
                }
            }
        } else {
            // Re-enters on the main thread with the same arguments, which the lambda captures.
            mainHandler.post {
                publishFocus(
                    pid,
                    activityClass,
                    activityObject,
                    windowToken
                )
            }
        }
    }

    /**
     * Off the main thread, CallbackTask mode 1 runs this again on the main thread.
     */
    fun publishPaused(pid: Int, activityClass: String, activityObject: Any) {
        if (isMainThread) {
            AppLog.info(
                TAG,
                "onActivityPaused pid:$pid, activity:$activityObject"
            )
            for (x in activities) {
                if (x.matchesActivity(pid, activityObject)) {
                    x.resumedTime -= 1
                    break
                }
            }
            synchronized(listeners) {
                for (listener in ArrayList(listeners.keys)) {
                    // No listener callback for this event.
                }
            }
        } else {
            mainHandler.post(
                CallbackTask(
                    pid,
                    activityClass,
                    activityObject,
                    1
                )
            )
        }
    }

    fun publishResumed(pid: Int, activityClass: String, activityObject: Any) {
        if (isMainThread) {
            AppLog.info(
                TAG,
                "onActivityResumed pid:$pid, activity:$activityObject"
            )
            // Stamps the first record matching pid and handle with the current elapsedRealtime,
            // which topActivity uses to pick the most recently resumed activity. If no record
            // matches, as when creation was never published, nothing changes.
            for (x in activities) {
                if (x.matchesActivity(pid, activityObject)) {
                    x.resumedTime = SystemClock.elapsedRealtime()
                    break
                }
            }
            synchronized(listeners) {
                for (listener in ArrayList(listeners.keys)) {
                    // No listener callback for this event.
                }
            }
        } else {
            mainHandler.post {
                publishResumed(
                    pid,
                    activityClass,
                    activityObject
                )
            }
        }
    }

    /**
     * Only logs and notifies. The counters for front and background detection are changed by the
     * callback classes, not here. Off the main thread, CallbackTask mode 0 replays it.
     */
    fun publishStopped(pid: Int, activityClass: String, activityObject: Any) {
        if (isMainThread) {
            AppLog.info(
                TAG,
                "onActivityStopped pid:$pid, activity:$activityObject"
            )
            synchronized(listeners) {
                for (listener in ArrayList(listeners.keys)) {
                    // No listener callback for this event.
                }
            }
        } else {
            mainHandler.post(
                CallbackTask(
                    pid,
                    activityClass,
                    activityObject,
                    0
                )
            )
        }
    }

    fun publishDestroyed(pid: Int, activityClass: String, activityObject: Any) {
        if (isMainThread) {
            AppLog.info(
                TAG,
                "onActivityDestroyed pid:$pid, activity:$activityObject"
            )
            // Removes the first matching record. Removing from the CopyOnWriteArrayList inside
            // this loop is allowed because the loop walks a snapshot, and break stops after one
            // removal.
            for (x in activities) {
                if (x.matchesActivity(pid, activityObject)) {
                    activities.remove(x)
                    break
                }
            }
            synchronized(listeners) {
                for (listener in ArrayList(listeners.keys)) {
                    // Listeners receive the raw activityObject: an Activity for local events and a
                    // String for events from other processes.
                    listener.onDestroyed(
                        pid, activityClass, activityObject
                    )
                }
            }
        } else {
            mainHandler.post(
                ClientCallTask(
                    pid, activityClass, activityObject, 1
                )
            )
        }
    }

    fun publishCreated(pid: Int, activityClass: String, activityObject: Any) {
        if (isMainThread) {
            AppLog.info(
                TAG,
                "onActivityCreated pid:$pid, activity:$activityObject"
            )
            val x = ActivityRecord()
            // Local activities are held weakly. A String from another process is stored as it is,
            // so matchesActivity can later compare it by equality.
            if (activityObject is Activity) {
                x.activityRef = WeakReference(activityObject as Activity?)
            } else {
                x.activityRef = activityObject
            }
            x.pid = pid
            // No duplicate check. A second created event for the same handle adds a second record,
            // and later matches only reach the first one.
            activities.add(x)
            synchronized(listeners) {
                for (listener in ArrayList(listeners.keys)) {
                    // No listener callback for this event.
                }
            }
        } else {
            mainHandler.post(
                ClientCallTask(
                    pid, activityClass, activityObject, 2
                )
            )
        }
    }

    /**
     * Mirror of publishFront for the background event. Listeners run on the calling thread, and in
     * the host the event also goes to every sub lifecycle on backgroundHandler.
     */
    fun publishBackground(pid: Int, activityClass: String, activityObject: Any) {
        AppLog.info(
            TAG,
            "onActivityBackground pid:$pid, activity:$activityObject"
        )
        synchronized(listeners) {
            for (listener in ArrayList(listeners.keys)) {
                listener.onBackground()
            }
        }
        if (inForeground) {
            val application = app
            if (application != null) {
                val subLifecycles =
                    (OSService.ServiceHelper.getBinder(application, "OSLifecycle") as? LifecycleBinder)?.subLifecycles
                if (subLifecycles != null) {
                    val name = activityClass
                    val activityString = activityObject.toString()
                    backgroundHandler.post {
                        synchronized(subLifecycles) {
                            for (callback in subLifecycles.values) {
                                try {
                                    callback.onActivityBackground(name, activityString)
                                } catch (e: RemoteException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun addListener(activityLifecycle: ActivityLifecycleListener) {
        // Adding the same listener again keeps a single entry, since listeners are map keys.
        synchronized(listeners) { listeners.put(activityLifecycle, false) }
    }

    fun removeListener(activityLifecycle: ActivityLifecycleListener) {
        // Removing a listener that was never added changes nothing.
        synchronized(listeners) { listeners.remove(activityLifecycle) }
    }

    val isMainThread: Boolean
        get() = Looper.getMainLooper().thread.id == Thread.currentThread().id

    /**
     * Returns a new list on each call. Only records for this process qualify, since remote records
     * resolve to null anyway, and finishing or collected activities are skipped.
     */
    fun getActivities(): ArrayList<Activity> {
        val l = ArrayList<Activity>()
        for (x in activities) {
            val activity = x.activity
            if (x.pid == android.os.Process.myPid() && activity != null && !activity.isFinishing) {
                l.add(activity)
            }
        }
        return l
    }

    /**
     * Picks the qualifying activity with the largest resumedTime. Because the comparison is >=,
     * ties go to the later record. Example: local records resumed at 5000 and 7000 give the second
     * one; if neither was ever resumed, both hold 0 and the last one wins. Returns null when no
     * local activity qualifies.
     */
    val topActivity: Activity?
        get() {
            var time = 0L
            var activity: Activity? = null
            for (x in activities) {
                val a = x.activity
                if (x.pid == android.os.Process.myPid() && a != null && !a.isFinishing) {
                    if (x.resumedTime >= time) {
                        time = x.resumedTime
                        activity = a
                    }
                }
            }
            return activity
        }

    /**
     * On whatever thread runs it, mode 0 calls publishStopped and mode 1 calls publishPaused; any
     * other mode does nothing.
     */
    private class CallbackTask(
        private val pid: Int,
        private val activityClass: String,
        private val activityObject: Any,
        private val mode: Int
    ) : Runnable {
        override fun run() {
            when (mode) {
                0 -> publishStopped(pid, activityClass, activityObject)
                1 -> publishPaused(pid, activityClass, activityObject)
            }
        }
    }

    /**
     * Runs on backgroundHandler in the host after one of the host's own activities starts. Tells
     * every sub lifecycle, then adds the counters each one reports to this process's counters.
     * Example: host 1 and 0 plus one remote with 0 and 0 gives 1, so front is posted when
     * lastStartState is null or true; the next start finds false and posts nothing.
     */
    private fun postStartedRemote(
        owner: LifecycleBinder,
        activityClass: String,
        activityObject: String,
        activity: Activity
    ) {
        var startCount = 0
        var stopCount = 0
        synchronized(owner.subLifecycles) {
            for (callback in owner.subLifecycles.values) {
                try {
                    callback.onActivityStarted(activityClass, activityObject)
                    // Counts are read after the start call. A sub lifecycle whose start call threw
                    // therefore adds nothing to the sums.
                    startCount += callback.activityStartCount
                    stopCount += callback.activityStopCount
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        if (lastStartState != false && activityStartCount + activityStopCount + startCount + stopCount > 0) {
            mainHandler.post {
                publishFront(Process.myPid(), activity.javaClass.name, activity)
            }
            // Set on the background thread right after posting and before publishFront runs. A
            // start handled on this thread afterwards finds false and posts no second front event.
            lastStartState = false
        }
    }

    /**
     * Counterpart of postStartedRemote for a stop in the host. Example: host 2 and -2 plus one
     * remote with 1 and -1 sum to 0, so background is posted once and lastStartState becomes true.
     * Any activity still started in any process keeps the sum above 0.
     */
    private fun postStoppedRemote(
        owner: LifecycleBinder,
        activityClass: String,
        activityObject: String,
        activity: Activity
    ) {
        var startCount = 0
        var stopCount = 0
        synchronized(owner.subLifecycles) {
            for (callback in owner.subLifecycles.values) {
                try {
                    callback.onActivityStopped(activityClass, activityObject)
                    startCount += callback.activityStartCount
                    stopCount += callback.activityStopCount
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

        if (lastStartState != true && activityStartCount + activityStopCount + startCount + stopCount == 0) {
            mainHandler.post {
                publishBackground(Process.myPid(), activity.javaClass.name, activity)
            }
            lastStartState = true
        }
    }

    /**
     * Mode 0 runs publishStarted, mode 1 publishDestroyed and mode 2 publishCreated. binderAddress
     * is passed on as the activity class.
     */
    private class ClientCallTask(
        private val pid: Int,
        private val binderAddress: String,
        private val activity: Any,
        private val mode: Int
    ) : Runnable {
        override fun run() {
            when (mode) {
                0 -> publishStarted(pid, binderAddress, activity)
                1 -> publishDestroyed(pid, binderAddress, activity)
                2 -> publishCreated(pid, binderAddress, activity)
            }
        }
    }

    /**
     * Forwards this process's activity lifecycle events to the lifecycle service.
     */
    class LocalLifecycleCallbacks(application: MainApplication) :
        RemoteServiceHolder<OSActivityLifecycleListener>(), Application.ActivityLifecycleCallbacks {
        /**
         * Kept so the object can reach its application; the object itself is held by the
         * application's registered callbacks.
         */
        val application: Application
        val tag: String

        init {
            LocalLifecycleCallbacks::class.java.classLoader
            this.application = application
            tag = TAG
            // From here on, each local event is published in this process first. It is then passed
            // to call as a lambda on the remote OSActivityLifecycleListener, with only the class
            // name and toString form sent across.
            application.registerActivityLifecycleCallbacks(this)
            call(LifecycleRegistrar())
        }

        override fun onActivityStarted(activity: Activity) {
            publishStarted(Process.myPid(), activity.javaClass.name, activity)
            // Pre-increment, so the log shows the count including this start.
            AppLog.debug(TAG, "activityStartCount:" + ++activityStartCount)
            call<Unit> { l -> (l as OSActivityLifecycleListener).onActivityStarted(activity.javaClass.name, activity.toString()) }
        }

        override fun onActivityStopped(activity: Activity) {
            publishStopped(Process.myPid(), activity.javaClass.name, activity)
            // Pre-decrement: every stop lowers this counter by one, so after two starts and one
            // stop the counters read 2 and -1.
            AppLog.debug(TAG, "activityStopCount:" + --activityStopCount)
            call<Unit> { l -> (l as OSActivityLifecycleListener).onActivityStopped(activity.javaClass.name, activity.toString()) }
        }

        override fun onActivityPaused(activity: Activity) {
            publishPaused(Process.myPid(), activity.javaClass.name, activity)
            call<Unit> { l -> (l as OSActivityLifecycleListener).onActivityPaused(activity.javaClass.name, activity.toString()) }
        }

        override fun onActivityResumed(activity: Activity) {
            publishResumed(Process.myPid(), activity.javaClass.name, activity)
            call<Unit> { l -> (l as OSActivityLifecycleListener).onActivityResumed(activity.javaClass.name, activity.toString()) }

            // Wait until the window token appears.
            mainHandler.post(object : Runnable {
                override fun run() {
                    if (activity.isFinishing) {
                        return
                    }
                    val windowToken = activity.window.decorView.windowToken
                    if (windowToken == null) {
                        // Try until the window token appears.
                        mainHandler.postDelayed(this, 10)
                        return
                    }
                    publishFocus(Process.myPid(), activity.javaClass.name, activity, windowToken)
                    call<Unit> { l ->
                        (l as OSActivityLifecycleListener).onActivityFocused(
                            activity.javaClass.name,
                            activity.toString(),
                            windowToken
                        )
                    }
                }
            })
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            publishCreated(Process.myPid(), activity.javaClass.name, activity)
            call<Unit> {
                    l -> (l as OSActivityLifecycleListener).onActivityCreated(activity.javaClass.name, activity.toString())
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            publishDestroyed(Process.myPid(), activity.javaClass.name, activity)
            call<Unit> {
                l -> (l as OSActivityLifecycleListener).onActivityDestroyed(activity.javaClass.name, activity.toString())
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    /**
     * Receives lifecycle events from other processes and forwards them to the registered sub lifecycles.
     */
    class LifecycleBinder(application: Application) : OSActivityLifecycleListener.Stub(),
        Application.ActivityLifecycleCallbacks {
        /**
         * Sub lifecycles from other processes, keyed as callingPid@objId. The part before the
         * first @ is parsed back to a pid to skip the reporting process. All access synchronizes
         * on the map.
         */
        val subLifecycles: ArrayMap<String, OSActivityLifecycleListener>

        /** The forwards under the names the posted tasks call them by. */
        companion object {
            @JvmStatic fun postStartedRemote(owner: LifecycleBinder, activityClass: String, activityObject: String, activity: Activity) =
                ActivityLifecycleBridge.postStartedRemote(owner, activityClass, activityObject, activity)
            @JvmStatic fun postStoppedRemote(owner: LifecycleBinder, activityClass: String, activityObject: String, activity: Activity) =
                ActivityLifecycleBridge.postStoppedRemote(owner, activityClass, activityObject, activity)
            @JvmStatic fun postResumedFiltered(owner: LifecycleBinder, pid: Int, activityClass: String, activityObject: String) =
                ActivityLifecycleBridge.postResumedFiltered(owner, pid, activityClass, activityObject)
            // postPaused and postDestroyed reach the Filtered helpers, while postResumed reaches
            // postResumedRemote.
            @JvmStatic fun postPaused(owner: LifecycleBinder, pid: Int, activityClass: String, activityObject: String) =
                postPausedFiltered(owner, pid, activityClass, activityObject)
            @JvmStatic fun postStartedFiltered(owner: LifecycleBinder, pid: Int, activityClass: String, activityObject: String) =
                ActivityLifecycleBridge.postStartedFiltered(owner, pid, activityClass, activityObject)
            @JvmStatic fun postDestroyed(owner: LifecycleBinder, pid: Int, activityClass: String, activityObject: String) =
                postDestroyedFiltered(owner, pid, activityClass, activityObject)
            @JvmStatic fun postCreatedFiltered(owner: LifecycleBinder, pid: Int, activityClass: String, activityObject: String) =
                ActivityLifecycleBridge.postCreatedFiltered(owner, pid, activityClass, activityObject)
            @JvmStatic fun postPausedRemote(owner: LifecycleBinder, activityClass: String, activityObject: String) =
                ActivityLifecycleBridge.postPausedRemote(owner, activityClass, activityObject)
            @JvmStatic fun postResumed(owner: LifecycleBinder, activityClass: String, activityObject: String) =
                postResumedRemote(owner, activityClass, activityObject)
            @JvmStatic fun postDestroyedRemote(owner: LifecycleBinder, activityClass: String, activityObject: String) =
                ActivityLifecycleBridge.postDestroyedRemote(owner, activityClass, activityObject)

            /** Drops the sub lifecycle registered under [key], as when its process dies. */
            @JvmStatic fun unregisterLocal(owner: LifecycleBinder, key: String) {
                synchronized(owner.subLifecycles) { owner.subLifecycles.remove(key) }
            }
        }

        /**
         * Exposes this process's start counter, and the next method its stop counter, through the
         * listener interface.
         */
        override fun getActivityStartCount(): Int {
            return ActivityLifecycleBridge.activityStartCount
        }

        override fun getActivityStopCount(): Int {
            return ActivityLifecycleBridge.activityStopCount
        }

        @Throws(RemoteException::class)
        override fun registerActivityLifecycleListener(
            objId: String,
            lifecycle: OSActivityLifecycleListener
        ) {
            // Reading the calling pid on the binder thread ties the entry to the registering
            // process. The same objId from two processes gives two entries; registering again from
            // one process replaces its old listener.
            val key = "" + Binder.getCallingPid() + "@" + objId
            synchronized(subLifecycles) {
                subLifecycles.put(
                    key,
                    lifecycle
                )
            }
            // When the registering process dies, its entry is removed, so the loops stop calling
            // that binder. The lambda captures the key built above.
            lifecycle.asBinder().linkToDeath(IBinder.DeathRecipient {
                synchronized(subLifecycles) { subLifecycles.remove(key) }
            }, 0)
        }

        /**
         * Builds the key from the caller's own pid, so a process can only remove entries that it
         * registered.
         */
        override fun unregisterActivityLifecycleListener(objId: String) {
            synchronized(subLifecycles) {
                subLifecycles.remove(
                    "" + Binder.getCallingPid() + "@" + objId
                )
            }
        }

        override fun onActivityCreated(activityClass: String, activityObject: String) {
            // Incoming calls arrive on a binder thread, so publishCreated posts itself to the main
            // thread. The pid is captured before posting because getCallingPid inside the posted
            // task would not return the remote caller.
            val callingPid = Binder.getCallingPid()
            publishCreated(callingPid, activityClass, activityObject)
            backgroundHandler.post {
                postCreatedFiltered(this, callingPid, activityClass, activityObject)
            }
        }

        override fun onActivityStopped(activityClass: String, activityObject: String) {
            val callingPid = Binder.getCallingPid()
            publishStopped(callingPid, activityClass, activityObject)
            backgroundHandler.post {
                // postStoppedFiltered may post the background event once the counts across all
                // processes sum to zero.
                postStoppedFiltered(this, callingPid, activityClass, activityObject)
            }
        }

        override fun onActivityPaused(activityClass: String, activityObject: String) {
            val callingPid = Binder.getCallingPid()
            publishPaused(callingPid, activityClass, activityObject)
            backgroundHandler.post {
                postPausedFiltered(this, callingPid, activityClass, activityObject)
            }
        }

        /**
         * Front and background events arriving over the binder are ignored here, as is
         * onActivityFront below; the host derives both from the counters instead.
         */
        override fun onActivityBackground(
            activityClass: String,
            activityObject: String
        ) {
        }

        override fun onActivityFront(
            activityClass: String,
            activityObject: String
        ) {
        }

        override fun onActivityDestroyed(activityClass: String, activityObject: String) {
            val callingPid = Binder.getCallingPid()
            publishDestroyed(callingPid, activityClass, activityObject)
            backgroundHandler.post {
                postDestroyedFiltered(this, callingPid, activityClass, activityObject)
            }
        }

        override fun onActivityFocused(
            activityClass: String,
            activityObject: String,
            windowToken: IBinder
        ) {
            val callingPid = Binder.getCallingPid()
            publishFocus(callingPid, activityClass, activityObject, windowToken)
            backgroundHandler.post {
                // The window token is passed on to the other processes unchanged.
                postFocused(this, callingPid, activityClass, activityObject, windowToken)
            }
        }

        override fun onActivityStarted(activityClass: String, activityObject: String) {
            val callingPid = Binder.getCallingPid()
            publishStarted(callingPid, activityClass, activityObject)
            backgroundHandler.post {
                // postStartedFiltered may post the front event with the remote caller's pid and
                // class.
                postStartedFiltered(this, callingPid, activityClass, activityObject)
            }
        }

        override fun onActivityResumed(activityClass: String, activityObject: String) {
            val callingPid = Binder.getCallingPid()
            publishResumed(callingPid, activityClass, activityObject)
            backgroundHandler.post {
                postResumedFiltered(this, callingPid, activityClass, activityObject)
            }
        }

        init {
            // Registers for the host's own activities. Their events go to every sub lifecycle
            // through the Remote helpers, without pid filtering.
            application.registerActivityLifecycleCallbacks(this)
            subLifecycles = ArrayMap()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            publishCreated(Process.myPid(), activity.javaClass.name, activity)
            val activityClass: String = activity.javaClass.name
            val activityObject = activity.toString()
            backgroundHandler.post {
                postCreatedRemote(this, activityClass, activityObject)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            publishStarted(Process.myPid(), activity.javaClass.name, activity)
            // Incremented before posting, so postStartedRemote already sees this start when it
            // sums on the background thread.
            AppLog.debug(TAG, "activityStartCount:" + ++ActivityLifecycleBridge.activityStartCount)
            val activityClass: String = activity.javaClass.name
            val activityObject = activity.toString()
            backgroundHandler.post {
                postStartedRemote(this, activityClass, activityObject, activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            publishResumed(Process.myPid(), activity.javaClass.name, activity)
            val activityClass: String = activity.javaClass.name
            val activityObject = activity.toString()
            backgroundHandler.post {
                postResumedRemote(this, activityClass, activityObject)
            }

            // Wait until the window token appears.
            val weakActivity = WeakReference(activity)
            mainHandler.post(object : Runnable {
                override fun run() {
                    val activity = weakActivity.get()
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    val token = activity.window.decorView.windowToken
                    if (token == null) {
                        // Try until the window token appears.
                        mainHandler.postDelayed(this, 10)
                        return
                    }
                    publishFocus(Process.myPid(), activity.javaClass.name, activity, token)
                    backgroundHandler.post {
                        // this@LifecycleBinder names the binder; a bare this here would be the
                        // Runnable.
                        postFocusedRemote(this@LifecycleBinder, activityClass, activityObject, token)
                    }
                }
            })
        }

        override fun onActivityPaused(activity: Activity) {
            publishPaused(Process.myPid(), activity.javaClass.name, activity)
            val activityClass: String = activity.javaClass.name
            val activityObject = activity.toString()
            backgroundHandler.post {
                postPausedRemote(this, activityClass, activityObject)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            publishStopped(Process.myPid(), activity.javaClass.name, activity)
            // Decremented before posting, so postStoppedRemote sees this stop in its sum.
            AppLog.debug(TAG, "activityStopCount:" + --ActivityLifecycleBridge.activityStopCount)
            val activityClass: String = activity.javaClass.name
            val activityObject = activity.toString()
            backgroundHandler.post {
                postStoppedRemote(this, activityClass, activityObject, activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // Ignore.
        }

        override fun onActivityDestroyed(activity: Activity) {
            publishDestroyed(Process.myPid(), activity.javaClass.name, activity)
            val activityClass: String = activity.javaClass.name
            val activityObject = activity.toString()
            backgroundHandler.post {
                postDestroyedRemote(this, activityClass, activityObject)
            }
        }
    }

    /**
     * Forwards the start to the sub lifecycles of processes other than [pid] and posts the
     * front event once the summed counts show a started activity.
     */
    private fun postStartedFiltered(
        owner: LifecycleBinder,
        pid: Int,
        activityClass: String,
        activityObject: String
    ) {
        var startCount = 0
        var stopCount = 0
        synchronized(owner.subLifecycles) {
            for ((key, value) in owner.subLifecycles.entries) {
                // Parses the pid from the key and skips the process that reported the event, so
                // that process does not hear its own event back.
                if (key.substringBefore("@").toInt() != pid) {
                    try {
                        value.onActivityStarted(activityClass, activityObject)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
                // Counts are read from every entry, including the reporting process, so the sum
                // covers all registered processes plus the host's own counters.
                try {
                    startCount += value.activityStartCount
                    stopCount += value.activityStopCount
                } catch (ex: RemoteException) {
                    ex.printStackTrace()
                }
            }
        }
        // Example: a remote process reports its first start while the host has none. Host 0 and 0
        // plus that process's 1 and 0 gives 1, so front is posted with the remote pid and class.
        if (lastStartState != false && activityStartCount + activityStopCount + startCount + stopCount > 0) {
            mainHandler.post {
                publishFront(pid, activityClass, activityObject)
            }
            lastStartState = false
        }
    }

    private fun postDestroyedFiltered(
        owner: LifecycleBinder,
        pid: Int,
        activityClass: String,
        activityObject: String
    ) {
        // Forwards only; destroy events leave the counters unchanged.
        synchronized(owner.subLifecycles) {
            for ((key, value) in owner.subLifecycles.entries) {
                if (key.substringBefore("@").toInt() != pid) {
                    try {
                        value.onActivityDestroyed(activityClass, activityObject)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun postPausedRemote(
        owner: LifecycleBinder,
        activityClass: String,
        activityObject: String
    ) {
        // Used for the host's own pauses, so every sub lifecycle hears them.
        synchronized(owner.subLifecycles) {
            for (callback in owner.subLifecycles.values) {
                try {
                    callback.onActivityPaused(activityClass, activityObject)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun postPausedFiltered(
        owner: LifecycleBinder,
        pid: Int,
        activityClass: String,
        activityObject: String
    ) {
        // Used for pauses reported over the binder, so the reporting process is skipped.
        synchronized(owner.subLifecycles) {
            for ((key, value) in owner.subLifecycles.entries) {
                if (key.substringBefore("@").toInt() != pid) {
                    try {
                        value.onActivityPaused(activityClass, activityObject)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Forwards the stop to the sub lifecycles of processes other than [pid] and posts the
     * background event once the summed counts show no started activity.
     */
    private fun postStoppedFiltered(
        owner: LifecycleBinder,
        pid: Int,
        activityClass: String,
        activityObject: String
    ) {
        // Example: the last started remote activity stops. Its process reports 1 and -1 and the
        // host reports 0 and 0, so the sum is 0 and background is posted unless lastStartState is
        // already true.
        var startCount = 0
        var stopCount = 0
        synchronized(owner.subLifecycles) {
            for ((key, value) in owner.subLifecycles.entries) {
                if (key.substringBefore("@").toInt() != pid) {
                    try {
                        value.onActivityStopped(activityClass, activityObject)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
                try {
                    startCount += value.activityStartCount
                    stopCount += value.activityStopCount
                } catch (ex: RemoteException) {
                    ex.printStackTrace()
                }
            }
        }
        if (lastStartState != true && activityStartCount + activityStopCount + startCount + stopCount == 0) {
            mainHandler.post {
                publishBackground(pid, activityClass, activityObject)
            }
            lastStartState = true
        }
    }

    private fun postResumedFiltered(
        owner: LifecycleBinder,
        pid: Int,
        activityClass: String,
        activityObject: String
    ) {
        // Resumes reported over the binder, skipping the reporting process; no counters or front
        // logic here.
        synchronized(owner.subLifecycles) {
            for ((key, value) in owner.subLifecycles.entries) {
                if (key.substringBefore("@").toInt() != pid) {
                    try {
                        value.onActivityResumed(activityClass, activityObject)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun postCreatedFiltered(
        owner: LifecycleBinder,
        pid: Int,
        activityClass: String,
        activityObject: String
    ) {
        // Creations reported over the binder, sent to every process except the caller.
        synchronized(owner.subLifecycles) {
            for ((key, value) in owner.subLifecycles.entries) {
                if (key.substringBefore("@").toInt() != pid) {
                    try {
                        value.onActivityCreated(activityClass, activityObject)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun postCreatedRemote(
        owner: LifecycleBinder,
        activityClass: String,
        activityObject: String
    ) {
        // Creations of the host's own activities, sent to every sub lifecycle.
        synchronized(owner.subLifecycles) {
            for (callback in owner.subLifecycles.values) {
                try {
                    callback.onActivityCreated(activityClass, activityObject)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun postDestroyedRemote(
        owner: LifecycleBinder,
        activityClass: String,
        activityObject: String
    ) {
        // Destructions of the host's own activities, sent to every sub lifecycle.
        synchronized(owner.subLifecycles) {
            for (callback in owner.subLifecycles.values) {
                try {
                    callback.onActivityDestroyed(activityClass, activityObject)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun postResumedRemote(
        owner: LifecycleBinder,
        activityClass: String,
        activityObject: String
    ) {
        // Resumes of the host's own activities, sent to every sub lifecycle.
        synchronized(owner.subLifecycles) {
            for (callback in owner.subLifecycles.values) {
                try {
                    callback.onActivityResumed(activityClass, activityObject)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun postFocused(
        owner: LifecycleBinder,
        pid: Int,
        activityClass: String,
        activityObject: String,
        windowToken: IBinder
    ) {
        // Focus reported over the binder, forwarded with the caller's token to every process
        // except the caller.
        synchronized(owner.subLifecycles) {
            for ((key, value) in owner.subLifecycles.entries) {
                if (key.substringBefore("@").toInt() != pid) {
                    try {
                        value.onActivityFocused(activityClass, activityObject, windowToken)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun postFocusedRemote(
        owner: LifecycleBinder,
        activityClass: String,
        activityObject: String,
        windowToken: IBinder
    ) {
        // Focus of the host's own activities, sent with the local window token to every sub
        // lifecycle.
        synchronized(owner.subLifecycles) {
            for (callback in owner.subLifecycles.values) {
                try {
                    callback.onActivityFocused(activityClass, activityObject, windowToken)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same text as the HandlerThread name and the name passed to getBinder; init publishes the
     * binder under it.
     */
    private const val TAG = "OSLifecycle"

    // The publishers under the names the posted tasks call them by.
    @JvmStatic fun dispatchStarted(pid: Int, activityClass: String, activityObject: Any) = publishStarted(pid, activityClass, activityObject)
    @JvmStatic fun dispatchPaused(pid: Int, activityClass: String, activityObject: Any) = publishPaused(pid, activityClass, activityObject)
    @JvmStatic fun dispatchStopped(pid: Int, activityClass: String, activityObject: Any) = publishStopped(pid, activityClass, activityObject)
    @JvmStatic fun dispatchDestroyed(pid: Int, activityClass: String, activityObject: Any) = publishDestroyed(pid, activityClass, activityObject)
    @JvmStatic fun dispatchCreated(pid: Int, activityClass: String, activityObject: Any) = publishCreated(pid, activityClass, activityObject)
    @JvmStatic fun dispatchFocused(pid: Int, activityClass: String, activityObject: Any, windowToken: IBinder) =
        publishFocus(pid, activityClass, activityObject, windowToken)
}
