package floatview

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import app.floatview.FxConfigHolder
import app.ui.Display
import os.android.floatview.assist.FxGravity
import os.android.floatview.view.FxSystemContainerView
import kotlin.math.hypot

/**
 * Places the float view's container where its options say and lets the user drag it; let go, it snaps to the
 * nearer side edge (when edge adsorption is on), [FxConfigHolder.edgeOffset] away from it.
 */
open class FxViewControl(val config: FxConfigHolder, val display: Display<FxConfigHolder>) {
    /** The size and flags of an overlay window holding the container. */
    val expandedWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    val expandedHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    val wmFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    init {
        config.viewControl = this
    }

    fun attach(container: FxSystemContainerView) = container.post {
        val right = container.boundsWidth() - container.width - config.edgeOffset
        val x = if (config.gravity == FxGravity.RIGHT_OR_TOP) right else config.edgeOffset
        val y = if (config.gravity == FxGravity.LEFT_OR_BOTTOM) container.boundsHeight() - container.height + config.y else config.y
        container.moveTo(x + config.x, y)
    }

    /** Takes the gesture from the float view's children once it moves further than a tap. */
    fun intercept(container: FxSystemContainerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (hypot(event.rawX - lastX, event.rawY - lastY) > ViewConfiguration.get(container.context).scaledTouchSlop) dragging = true
        }
        return dragging
    }

    fun touch(container: FxSystemContainerView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                container.moveTo(container.posX + event.rawX - lastX, container.posY + event.rawY - lastY)
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (config.adsorbEnabled) adsorb(container)
            }
        }
        return true
    }

    private fun adsorb(container: FxSystemContainerView) {
        val right = container.boundsWidth() - container.width - config.edgeOffset
        val target = if (container.posX + container.width / 2f < container.boundsWidth() / 2f) config.edgeOffset else right
        if (!config.enableAnimation) return container.moveTo(target, container.posY)
        ValueAnimator.ofFloat(container.posX, target).setDuration(200).apply {
            addUpdateListener { container.moveTo(it.animatedValue as Float, container.posY) }
        }.start()
    }
}
