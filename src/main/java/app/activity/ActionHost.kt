package app.activity

import app.floatview.FxBase
import app.ui.Display
import floatview.FxViewControl

/**
 * The control of one installed float view (FloatingX's basis control): on the first show it makes the platform part
 * ([createControl]: an overlay window or the app's activities) and the part that drags it ([createView]), then shows
 * it once the platform is ready; cancel takes it down again.
 */
abstract class ActionHost<F : FxBase, P : Display<F>>(val config: F) {
    private var display: Display<F>? = null

    abstract fun createControl(config: F): Display<F>

    abstract fun createView(config: F, display: Display<F>): FxViewControl

    open fun show() {
        val d = display ?: createControl(config).also {
            display = it
            createView(config, it)
        }
        if (d.isReady()) d.show()
    }

    open fun cancel() {
        display?.reset()
        display = null
        onDestroy()
    }

    open fun onDestroy() {}
}
