package floatview

import app.family.AppUtils
import app.floatview.FxConfigHolder
import app.ui.Display

/**
 * Adds no members of its own; view behaviour comes entirely from AppUtils.
 */
class FxScopeView(config: FxConfigHolder, display: Display<FxConfigHolder>) : AppUtils(config, display)
