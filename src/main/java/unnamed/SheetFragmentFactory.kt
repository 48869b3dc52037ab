package unnamed

import listeners.CallbackAction
import os.social.android.cylara.fragment.CylaRaCustomEventDialog

/**
 * Makes a room's bottom sheet by [kind]; 5: the custom event sheet, whose events go to [listener].
 */
class SheetFragmentFactory(private val listener: CallbackAction, private val kind: Int) : () -> CylaRaCustomEventDialog {
    override fun invoke() = CylaRaCustomEventDialog().also { it.eventListener = listener }
}
