package floatview

import app.floatview.FxConfigHolder
import app.ui.Display

/**
 * Adds no members of its own; placing and dragging come entirely from FxViewControl.
 */
class FxScopeView(config: FxConfigHolder, display: Display<FxConfigHolder>) : FxViewControl(config, display)
