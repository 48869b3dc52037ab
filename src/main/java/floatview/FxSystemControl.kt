/*
 * Runs the floating view as a system overlay window. isReady checks the top activity, obtains
 * overlay permission and builds the container view with its window layout params. show then adds
 * that view to the WindowManager and makes it visible, and reset hides and detaches it. When
 * permission is missing, requestOverlayPermission asks through a headless fragment and hands the
 * result to PermissionResultCallback, which may show the window later.
 */
package floatview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.floatview.FxConfigHolder
import app.lifecycle.ActivityLifecycleBridge
import app.ui.Display
import holder.ContainerProvider
import os.android.floatview.assist.FxScopeType
import os.android.floatview.util.FxPermissionFragment
import os.android.floatview.view.FxSystemContainerView
import permission.FrameworkPermissionFragment
import permission.PermissionRequester

@SuppressLint("StaticFieldLeak")
class FxSystemControl(val scope: FxConfigHolder, val controlHandle: FxScopeFactory) :
    Display<FxConfigHolder> {

    var windowManager: WindowManager? = null
    var containerView: FxSystemContainerView? = null
    var lifecycleCallback: FxLifecycleCallback? = null

    init {

        // The callback is registered here and again in isReady when missing, so a callback cleared
        // by reset comes back on the next isReady.
        if (scope.needLifecycle && lifecycleCallback == null) {
            val callback = FxLifecycleCallback(scope, this)
            lifecycleCallback = callback
            scope.context.registerActivityLifecycleCallbacks(callback)
        }
    }

    override fun getState(): Boolean {
        val v = containerView ?: return false
        // True only when the view is attached to a window, meaning it has a token, and is VISIBLE;
        // an attached INVISIBLE or GONE view counts as not showing.
        return v.windowToken != null && v.visibility == View.VISIBLE
    }

    override fun getController(): ContainerProvider? {
        return containerView
    }

    fun requestOverlayPermission(activity: Activity) {
        if (Settings.canDrawOverlays(activity)) {
            controlHandle.show()
            return
        }
        val scope = scope
        val autoDowngrade = scope.scopeType == FxScopeType.SYSTEM_AUTO
        // Nothing is requested while the window is already attached and visible.
        if (getState()) return
        val tag = scope.tag
        scope.fxLog.debug("tag:[$tag] requestPermission start---->")

        if (Settings.canDrawOverlays(activity)) {
            controlHandle.show()
            return
        }
        var requester: PermissionRequester? = null

        if (activity is FragmentActivity) {
            // Looking the fragment up by tag lets repeated calls reuse one instance;
            // executePendingTransactions attaches a newly added fragment before requestPermission
            // is called on it.
            val FxPermissionFragment = activity.supportFragmentManager
                .findFragmentByTag("FxPermissionFragment") ?: FxPermissionFragment().also { frag ->
                activity.supportFragmentManager.beginTransaction()
                    .add(frag, "FxPermissionFragment").commitAllowingStateLoss()
                activity.supportFragmentManager.executePendingTransactions()
            }
            if (FxPermissionFragment is PermissionRequester) {
                requester = FxPermissionFragment
            }
        } else {
            // Plain activities use the framework fragment manager, with the same tag and the same
            // attach-first order.
            val FxPermissionFragment = activity.fragmentManager
                .findFragmentByTag("FxPermissionFragment") ?: FrameworkPermissionFragment().also { frag ->
                activity.fragmentManager.beginTransaction()
                    .add(frag, "FxPermissionFragment").commitAllowingStateLoss()
                activity.fragmentManager.executePendingTransactions()
            }
            if (FxPermissionFragment is PermissionRequester) {
                requester = FxPermissionFragment
            }
        }
        // If the fragment under the tag is not a PermissionRequester, requester stays null and no
        // request is made.
        requester?.requestPermission(tag, PermissionResultCallback(this, autoDowngrade))
    }

    override fun reset() {
        containerView?.visibility = View.GONE
        windowManager?.let { m ->
            try {
                // removeViewImmediate detaches the view synchronously; the catch covers a view
                // that is not attached.
                m.removeViewImmediate(containerView)
            } catch (e: IllegalArgumentException) {
                // The view was never added to the window manager.
                e.printStackTrace()
            }
        }
        val currentActivity = ActivityLifecycleBridge.topActivity
        if (currentActivity != null) {
            val scope = scope
            scope.fxLog.logActivity(currentActivity)
        }

        // Clearing the field lets isReady register a new callback later.
        lifecycleCallback?.let { scope.context.unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallback = null
    }

    override fun show() {
        containerView?.let { containerView ->
            windowManager?.let { windowManger ->
                try {
                    // A null window token means the view is not attached yet, so it is added only
                    // once; an attached view just has its visibility set.
                    if (containerView.windowToken == null) {
                        val wl = containerView.wl
                        windowManger.addView(containerView, wl)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                containerView.visibility = View.VISIBLE
            }
        }
    }

    override fun isReady(): Boolean {

        val scope = scope
        if (scope.needLifecycle && lifecycleCallback == null) {
            val callback = FxLifecycleCallback(scope, this)
            lifecycleCallback = callback
            scope.context.registerActivityLifecycleCallbacks(callback)
        }

        // With no top activity there is nothing to check, so the control reports ready.
        val currentActivity = ActivityLifecycleBridge.topActivity ?: return true
        if (!scope.isAllowed(currentActivity)) {
            scope.fxLog.debug("fx not show,This [${currentActivity.javaClass.simpleName}] is not in the list of allowed inserts!")
            return false
        }

        // Setup runs once; after the container exists, this method only rechecks the lifecycle
        // callback and the allowed list.
        if (containerView == null) {
            val scope = scope
            if (!Settings.canDrawOverlays(currentActivity)) {
                requestOverlayPermission(currentActivity)
                // Returns false so the caller does not show yet; PermissionResultCallback shows
                // the window if permission is granted.
                return false
            }

            windowManager = scope.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val containerView =
                FxSystemContainerView(scope, windowManager!!, scope.context)
            this.containerView = containerView
            for (helper in containerView.helpers) helper.attach(containerView)

            // The view stays INVISIBLE until show adds it to the window and sets it VISIBLE.
            containerView.visibility = View.INVISIBLE

            if (containerView.findHelper() != null) {
                val wl = WindowManager.LayoutParams()
                wl.width = containerView.getHelper().expandedWidth
                wl.height = containerView.getHelper().expandedHeight
                wl.format = PixelFormat.RGBA_8888
                wl.gravity = Gravity.START or Gravity.TOP
                wl.flags = containerView.getHelper().wmFlags;
                // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older
                // releases use TYPE_PHONE.
                wl.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE;
                containerView.wl = wl
            }

        }
        return true
    }


}
