/*
 * Shows a floating view inside the app's activities. createControl supplies an ActivityDisplay,
 * and createView wraps that display in FxViewControl. The display follows activity lifecycle
 * callbacks from construction until reset. isReady builds the container once and attaches it to
 * the top allowed activity's content frame; show makes it visible. Each later resume moves the
 * container to the resumed activity, or removes it there if that activity is not allowed.
 */
package fallback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.activity.ActionHost
import app.floatview.FxConfigHolder
import app.lifecycle.ActivityLifecycleBridge
import app.net.cancel.FxHandler
import app.ui.Display
import floatview.FxViewControl
import os.android.floatview.view.FxSystemContainerView

/**
 * Shows a float view inside the app's own activities (FloatingX's app-scope control): it sits over the top
 * activity's content and moves along to each activity the user opens, staying out of the black-listed ones.
 */
class FallbackTask(config: FxConfigHolder) : ActionHost<FxConfigHolder, FallbackTask.ActivityDisplay>(config), FxHandler {

    override fun createControl(config: FxConfigHolder): Display<FxConfigHolder> = ActivityDisplay(config)

    override fun createView(config: FxConfigHolder, display: Display<FxConfigHolder>) = FxViewControl(config, display)

    class ActivityDisplay(private val config: FxConfigHolder) : Display<FxConfigHolder>, Application.ActivityLifecycleCallbacks {
        private var container: FxSystemContainerView? = null
        private var shown = false

        // Registration starts with construction, and reset is the only place that unregisters.
        init {
            config.context.registerActivityLifecycleCallbacks(this)
        }

        // True only when the container exists, has a parent and is visible; an attached but still
        // INVISIBLE container counts as not shown.
        override fun getState() = container?.let { it.parent != null && it.visibility == View.VISIBLE } ?: false

        override fun getController() = container

        // Not a pure check: it creates and attaches the container as a side effect. It returns
        // false when there is no top activity, the activity is not allowed, or the activity has no
        // content frame.
        override fun isReady(): Boolean {
            val activity = ActivityLifecycleBridge.topActivity ?: return false
            return config.isAllowed(activity) && attachTo(activity)
        }

        // Does nothing until isReady has created the container; the enter animator runs only when
        // enableAnimation is set.
        override fun show() {
            val view = container ?: return
            shown = true
            view.visibility = View.VISIBLE
            if (config.enableAnimation) config.listener?.enterAnimator?.apply { setTarget(view); start() }
        }

        // The container is cleared before the exit animation, so getState and getController report
        // nothing while it plays. The view is detached when the animation ends, or at once when
        // there is no animation, animation is disabled, or the view has no parent.
        override fun reset() {
            shown = false
            config.context.unregisterActivityLifecycleCallbacks(this)
            val view = container ?: return
            container = null
            val exit = config.listener?.exitAnimator?.takeIf { config.enableAnimation && view.parent != null }
                ?: return detach(view)
            exit.setTarget(view)
            exit.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = detach(view)
            })
            exit.start()
        }

        private fun detach(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        private fun attachTo(activity: Activity): Boolean {
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return false
            // One container is built and reused across activities. It starts INVISIBLE so it takes
            // its place in the layout hidden until show, and its helpers are attached only at
            // creation.
            val view = container ?: FxSystemContainerView(config, null, config.context).also { v ->
                container = v
                v.visibility = View.INVISIBLE
                for (helper in v.helpers) helper.attach(v)
            }
            // Already in this activity's frame means there is nothing to do. Otherwise it is
            // removed from the previous frame first, because a View can have only one parent and
            // addView would throw.
            if (view.parent === content) return true
            detach(view)
            content.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            return true
        }

        override fun onActivityResumed(activity: Activity) {
            val view = container ?: return
            // Before show, resumes are ignored. A non-allowed activity only detaches the view and
            // keeps the container, so a later allowed activity re-attaches the same view.
            if (!shown) return
            if (config.isAllowed(activity)) attachTo(activity) else detach(view)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
