/*
 * Supplies the floating-window host with its view, an FxScopeView, and its display control, an
 * FxSystemControl that gets this factory as its handle. On destroy, the RequestManager.tasks entry
 * under the config tag is removed only when this instance is among its values.
 */
package floatview

import app.activity.ActionHost
import app.floatview.FxConfigHolder
import app.net.cancel.FxHandler
import app.task2.RequestManager
import app.ui.Display

/**
 * Create fxWindow view instance and display control.
 */
class FxScopeFactory(config: FxConfigHolder) : ActionHost<FxConfigHolder, FxSystemControl>(config), FxHandler {

    override fun createView(config: FxConfigHolder, display: Display<FxConfigHolder>): FxViewControl {
        return FxScopeView(config = config, display = display as FxSystemControl)
    }

    override fun createControl(config: FxConfigHolder): Display<FxConfigHolder> =
        FxSystemControl(scope = this.config, controlHandle = this)

    override fun onDestroy() {
        super.onDestroy()
        val tag = config.tag
        val tasks = RequestManager.tasks
        if (!tasks.values.contains(this)) {
            return
        }
        tasks.remove(tag)
    }

}
