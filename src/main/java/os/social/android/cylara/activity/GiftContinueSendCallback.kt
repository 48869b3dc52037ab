/*
 * Handles a sent combo gift for ids of registry type 0: it resets the room's continue-send button,
 * shows the new count and publishes a LocalSendGiftComboEvent.
 */
package os.social.android.cylara.activity

import androidx.lifecycle.lifecycleScope
import gift.combo.ComboEvent
import gift.combo.ComboFlows
import gift.combo.ComboSendCallback
import gift.combo.ComboTypeRegistry
import gift.combo.NumberUpdater
import kotlinx.coroutines.launch

/**
 * 连送回调
 */
private class GiftContinueSendCallback(
    private val activity: CylaRaActivity
) : ComboSendCallback {
    override fun onGiftSent(continueCount: Long, continueId: String) {
        val type = ComboTypeRegistry.getType(continueId)
        // Other registry types do nothing.
        if (type == 0) {
            activity.bindingOrNull?.continueSendButtonOnRoom?.let { view ->
                view.postWithSafeBinding { view.reset() }
            }
            // Posted after the reset so the count update follows it.
            activity.bindingOrNull?.continueSendButtonOnRoom?.let { view ->
                view.postWithSafeBinding(NumberUpdater(view, continueCount))
            }
            // Emitting from lifecycleScope ties the coroutine to the activity's lifecycle; it runs
            // even if the binding is null.
            activity.lifecycleScope.launch {
                val event = ComboEvent.LocalSendGiftComboEvent(continueId, continueCount).apply {
                    this.continueId = continueId
                    this.data = continueCount
                }
                ComboFlows.flow.emit(event)
            }
        }
    }
}
