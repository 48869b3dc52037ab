package os.social.android.utils

import android.content.Context
import actions.CallbackDispatcher
import app.mine.MultiListener
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import os.android.web.core.OSBrowserView

@Suppress("unused")
object StatusBarUtils {
    /**
     * Keyed by activity class name, so all instances of one activity class share the recorded
     * height.
     */
    val heightsByActivity = mutableMapOf<String, Number>()

    fun applyStatusBarHeight(statusBar: View) {
        val activityKey = statusBar.context::class.java.name

        // A recorded height sizes the view at once, before any insets are dispatched. A height of
        // 0 hides the view.
        if (heightsByActivity.containsKey(activityKey)) { // previous status bar height is recorded, use that first
            statusBar.layoutParams.height = heightsByActivity[activityKey]!!.toInt()
            statusBar.visibility = if (statusBar.layoutParams.height > 0) View.VISIBLE else View.GONE
        }

        // Sizes the view to the status bar inset and remembers the height for this activity
        val listener = { insets: WindowInsetsCompat ->
            val height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            heightsByActivity[activityKey] = height
            statusBar.layoutParams.height = height
            statusBar.visibility = if (height > 0) View.VISIBLE else View.GONE

            insets
        }

        // Root insets are null before the view is attached; in that case the listener below
        // applies them later.
        ViewCompat.getRootWindowInsets(statusBar)?.let(listener)

        // Later insets size it through CallbackDispatcher 13, which keeps a recorded height when
        // an inset of 0 arrives; insets are passed on unchanged, not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(statusBar, MultiListener(CallbackDispatcher(statusBar, 13), 22))
    }

    fun getStatusBarHeight(view: OSBrowserView): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

    /**
     * Returns 0 for a context that is not an AppCompatActivity, or before insets exist.
     */
    fun getActivityNavigationBarHeight(context: Context): Int =
        (context as? AppCompatActivity)?.window?.decorView?.let(::getNavigationBarHeight) ?: 0

    fun getNavigationBarHeight(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

    /** The status bar inset of an AppCompatActivity context; 0 for other or null contexts, or before insets exist. */
    fun getActivityStatusBarHeight(context: Context?): Int =
        (context as? AppCompatActivity)?.window?.decorView?.let { ViewCompat.getRootWindowInsets(it)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top } ?: 0
}
