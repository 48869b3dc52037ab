/*
 * Moves a ConstraintLayout in step with the soft-keyboard inset animation. onStart records the IME
 * visibility from the root window insets, stores the running animation and raises the animating
 * flag. onProgress then reads those values each frame to set translationY. All of this state lives
 * in Ref holders passed in by the creator, so the creator shares every value written here. The
 * callback never consumes insets, and the dispatch mode lets child views keep receiving the
 * animation.
 */
package os.social.android.moments.utils

import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class KeyboardInsetsCallback(
    private val layout: ConstraintLayout?,
    private val imeWasVisible: Ref.BooleanRef,
    private val window: Window,
    private val animation: Ref.ObjectRef<WindowInsetsAnimationCompat?>,
    private val animating: Ref.BooleanRef,
    private val startTranslationY: Ref.FloatRef
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onEnd(animation : WindowInsetsAnimationCompat) {
        super.onEnd(animation)
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // With no layout there is nothing to move, and the insets pass through unchanged.
        val view = layout ?: return insets

        try {
            if (animating.element) {
                val keyboardHeight =
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // Gives the IME top in decor-view coordinates. Example: a decor view 2000 px tall
                // with an 800 px keyboard gives 1200.
                val imeTop = window.decorView.height - keyboardHeight
                val viewHeight = view.height
                val currentY = view.translationY

                if (imeWasVisible.element && keyboardHeight > 0) {
                    // Continuing the example, startTranslationY 900 and a view height of 200 give
                    // 1200 - 1100 = 100 px of translation.
                    view.translationY = imeTop - (startTranslationY.element + view.height)
                } else {
                    // When the keyboard was hidden at start, or its inset has reached zero, the
                    // view returns to its resting position.
                    view.translationY = 0F
                }
            }
        } catch (e: Throwable) {
            // Any failure is only logged, so the insets are still returned and the animation
            // continues.
            e.printStackTrace()
        }

        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        // Without a layout no state is recorded, and onProgress ignores the animation.
        if (this.layout == null) return bounds

        val insets = ViewCompat.getRootWindowInsets(this.window.decorView)
        imeWasVisible.element =
            insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        this.animation.element = animation
        animating.element = true
        return bounds
    }
}
