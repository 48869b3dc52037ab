/*
 * Resets the room's continue-send button, when the binding exists, for each hide-continue event
 * from ComboFlows.sharedFlow, logging each receipt.
 */
package os.social.android.cylara.activity

import gift.combo.ComboFlows
import kotlinx.coroutines.flow.collectLatest
import app.log.AppLog

private suspend fun CylaRaActivity.observerGiftContinueSend() {
    HideOutContinueFlow(ComboEventFlow(ComboFlows.sharedFlow))
        .collectLatest { event ->
            AppLog.debug("tag_gift_combo", "audio room received hide continue event")
            bindingOrNull?.continueSendButtonOnRoom?.reset()
        }
}
