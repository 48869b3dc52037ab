/*
 * Cleans up when the watched view leaves its window. It runs the caller's callback, clears the
 * decor view's insets animation callback, and unregisters itself so the cleanup runs once.
 */
package app.media

import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import actions.FamilyDialogAction

class WindowAttachListener(
    private val callback: FamilyDialogAction,
    private val window: Window
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
        try {
            // If the callback throws, the later steps are skipped and the listener stays
            // registered.
            callback()
            ViewCompat.setWindowInsetsAnimationCallback(window.decorView, null)
            v.removeOnAttachStateChangeListener(this)
            Log.d("KeyboardDebug", "onViewDetachedFromWindow")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
