package os.social.android.family.gift.ui

import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class ReceiverSendClickHandler(
        view: TextView,
        private val activity: FamilyGiftReceiverActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A throw while filtering the selection drops the tap silently. Failures inside the
        // launched block are not caught here.
        try {
            val selectedReceivers = activity.adapter
                    .data
                    .filter { it.checked }
            activity.sendSelected(selectedReceivers)
        } catch (th: Throwable) {
            // Failures while collecting the selection are ignored
        }
    }
}
