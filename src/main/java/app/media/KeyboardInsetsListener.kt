/*
 * Keeps an optional ConstraintLayout above the soft keyboard and restores it when the keyboard
 * hides. On each global layout it moves the layout up just enough. The two Ref flags are shared
 * with the caller: imeShown records that the keyboard has been seen, and translationApplied
 * records that this listener's shift is in effect.
 */
package app.media

import android.view.ViewTreeObserver
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

/**
 * 键盘信息监听器
 */
class KeyboardInsetsListener(
    private val layout: ConstraintLayout?,
    private val window: Window,
    private val imeShown: Ref.BooleanRef,
    private val translationApplied: Ref.BooleanRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout?.let { l ->
            val compatRootInsets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
            val imeInsets = compatRootInsets.getInsets(WindowInsetsCompat.Type.ime())
            val keyboardHeight = imeInsets.bottom

            val isKeyboardVisible = compatRootInsets.isVisible(WindowInsetsCompat.Type.ime())
            val location = IntArray(2)
            l.getLocationInWindow(location)
            val mediaViewTop = location[1]
            val mediaViewBottom = mediaViewTop + l.height
            // Keyboard top in decor-view coordinates. For example, a decor height of 2000 and an
            // IME inset of 800 give 1200.
            val keyboardTop = window.decorView.height - keyboardHeight
            // 键盘遮挡布局时上移被遮挡的高度
            val shift = if (mediaViewBottom > keyboardTop) -(mediaViewBottom - keyboardTop) else 0
            if (isKeyboardVisible) {
                imeShown.element = true
                l.translationY = shift.toFloat()
                translationApplied.element = true
            } else {
                // The layout is reset only after this listener moved it while the keyboard was
                // shown, so a translationY set elsewhere is otherwise left in place.
                if (translationApplied.element && imeShown.element) l.translationY = 0f
                translationApplied.element = false
            }
        }
    }
}
