package app.nordara

import listeners.CallbackAction
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog

/**
 * The custom event sheet's listener over the room's functional area [dialog] (kind 1): when the
 * sheet acts on an event, the area dialog closes (CallbackAction's dismissing branch).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CylaRaDialogCallback(dialog: CylaRaFunctionalAreaDialog, kind: Int) = CallbackAction(dialog, 29)
