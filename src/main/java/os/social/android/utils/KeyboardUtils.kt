/*
 * Extension helpers that hide or show the soft keyboard through InputMethodManager or the window
 * insets controller. setupWindowInsets installs an ImeInsetsListener on a view.
 */
package os.social.android.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat


fun Activity.hideKeyboard() {
    // With a focused view the keyboard is hidden through its window token, and with no focus the
    // insets controller hides the IME instead.
    currentFocus?.let { view ->
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } ?: run {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.ime())
    }

}

fun View.hideKeyboardFromView() {
    // Returns silently when the input method service is unavailable.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        ?: return
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.hideImeForEditText(window: Window) {
    val insetsController = WindowCompat.getInsetsController(window, this)
    insetsController.hide(WindowInsetsCompat.Type.ime())
}

// Hands the view's window insets to an ImeInsetsListener
fun setupWindowInsets(view: View, targetView: View? = null, insetsCallback: BooleanCallback? = null,
                                   adjustView: Boolean = true, usePadding: Boolean = true) {
    val insetsController = ViewCompat.getWindowInsetsController(view)
    insetsController?.systemBarsBehavior

    // Replaces any insets listener already set on view. Note the argument order: adjustView,
    // targetView, view, callback, usePadding.
    ViewCompat.setOnApplyWindowInsetsListener(view,
        ImeInsetsListener(adjustView, targetView, view, insetsCallback, usePadding)
    )
}

fun EditText.showKeyboard(window: Window) {
    // Focus is requested first so the keyboard has a focused editor to attach to.
    this.isFocusable = true
    this.isFocusableInTouchMode = true
    this.requestFocus()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val insetsController = WindowCompat.getInsetsController(window, this)
        insetsController.show(WindowInsetsCompat.Type.ime())
    } else {
        // Below Android R, showSoftInput is deferred by 300 ms so it runs after the focus request
        // has been processed.
        postDelayed({
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }
}
