package floatview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import app.floatview.FxConfigHolder

/** Hides an overlay float view over the activities its options keep it out of, and shows it again over the others. */
class FxLifecycleCallback(private val scope: FxConfigHolder, private val control: FxSystemControl) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        val view = control.containerView ?: return
        if (view.windowToken != null) view.visibility = if (scope.isAllowed(activity)) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
