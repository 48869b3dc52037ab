/*
 * On each global layout, runs the caller's callback and then stores the anchor view's top, in
 * window coordinates, into a shared FloatRef capped at the screen height.
 */
package app.media

import android.content.res.Resources
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import actions.FamilyDialogAction
import kotlin.jvm.internal.Ref

/**
 * 键盘位置监听器
 */
class KeyboardPositionListener(
    private val callback: FamilyDialogAction,
    private val anchorView: View,
    private val initialY: Ref.FloatRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            // If the callback throws, initialY keeps its old value for this pass.
            callback()
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            var y = location[1].toFloat()
            // These are the system display metrics. For example, a y of 2500 on a 2400-pixel
            // screen is stored as 2400.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels.toFloat()
            if (y > screenHeight) y = screenHeight
            initialY.element = y
            Log.d("KeyboardDebug", "Initial Y position set: $y")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
