package listener

import os.android.lib.pop.interfaces.OnConfirmListener

/** A dialog's confirm handler, passed where the popup library takes its confirm listener. */
interface ConfirmCallback : OnConfirmListener
