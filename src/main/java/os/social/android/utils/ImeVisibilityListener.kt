/*
 * Watches global layouts of the window's decor view and turns the visibility of the root ime
 * insets into show and hide events. It keeps its state in two BooleanRef objects that the caller
 * passes in and can therefore share or read.
 */
package os.social.android.utils

import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.family4.ChatViewCallback
import kotlin.jvm.internal.Ref

// Invokes the callback when the keyboard becomes shown or, after having been shown, hidden.
class ImeVisibilityListener(
    private val window: Window,
    private val imeVisibleFlag: Ref.BooleanRef,
    private val imeWasVisible: Ref.BooleanRef,
    private val callback: ChatViewCallback
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        window.decorView.bottom

        val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)

        // Root insets are null before the decor view is attached, so the layout is skipped and the
        // state is left as it was.
        if (rootInsets == null) return

        rootInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        val imeIsVisible = rootInsets.isVisible(WindowInsetsCompat.Type.ime())
        if (imeIsVisible) {
            // This class sets the flag but never clears it, so hides can be reported once the
            // keyboard has shown.
            imeVisibleFlag.element = true
            // true fires only on a hidden-to-shown transition, so repeated layouts while the
            // keyboard stays open do not repeat it.
            if (!imeWasVisible.element) {
                callback.invoke(true)
            }
            imeWasVisible.element = true
        } else {
            if (imeWasVisible.element && imeVisibleFlag.element) {
                callback.invoke(false)
            }
            imeWasVisible.element = false
        }
    }
}
