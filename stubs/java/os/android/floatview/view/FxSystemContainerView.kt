// Stands in for the maker's floating-window library (os.android.floatview, a repackaged FloatingX): the container that
// holds the float view, in an overlay window (given a WindowManager) or over an activity's content (without one).
package os.android.floatview.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.floatview.FxConfigHolder
import holder.ContainerProvider

@SuppressLint("ViewConstructor")
open class FxSystemContainerView(val scope: FxConfigHolder, private val wm: WindowManager?, context: Context) :
    FrameLayout(context), ContainerProvider {
    lateinit var wl: WindowManager.LayoutParams

    /** The controls that place and drag this container. */
    val helpers get() = listOfNotNull(scope.viewControl)

    fun findHelper() = scope.viewControl

    fun getHelper() = checkNotNull(scope.viewControl)

    override val containerView: FrameLayout get() = this

    init {
        (scope.floatView.parent as? ViewGroup)?.removeView(scope.floatView)
        addView(scope.floatView)
    }

    val posX: Float get() = if (wm != null) wl.x.toFloat() else translationX
    val posY: Float get() = if (wm != null) wl.y.toFloat() else translationY

    fun boundsWidth(): Float = if (wm != null) resources.displayMetrics.widthPixels.toFloat() else ((parent as? View)?.width ?: 0).toFloat()
    fun boundsHeight(): Float = if (wm != null) resources.displayMetrics.heightPixels.toFloat() else ((parent as? View)?.height ?: 0).toFloat()

    /** Moves the container to (x, y), kept inside the screen (window) or the activity's content. */
    fun moveTo(x: Float, y: Float) {
        val nx = x.coerceIn(0f, (boundsWidth() - width).coerceAtLeast(0f))
        val ny = y.coerceIn(0f, (boundsHeight() - height).coerceAtLeast(0f))
        if (wm == null) {
            translationX = nx
            translationY = ny
            return
        }
        wl.x = nx.toInt()
        wl.y = ny.toInt()
        if (windowToken != null) wm.updateViewLayout(this, wl)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = helpers.any { it.intercept(this, ev) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = helpers.any { it.touch(this, event) }
}
