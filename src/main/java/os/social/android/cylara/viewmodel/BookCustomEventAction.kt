/*
 * Launches a cancel-book request for the room's event id in the view model's own scope, so the
 * request is cancelled if the view model is cleared before it ends.
 */
package os.social.android.cylara.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.cylara.data.CylaRaCustomEventBookParam
import os.social.android.cylara.data.CylaRaCustomEventRoom

/** Confirms cancelling the booking of [room]; a room without an id is ignored. */
class BookCustomEventAction(private val viewModel: CylaRaCustomEventViewModel, private val room: CylaRaCustomEventRoom) :
    OnConfirmListener {
    override fun onConfirm() {
        val eventId = room.id ?: return
        viewModel.viewModelScope.launch {
            viewModel.bookEvent(CylaRaCustomEventBookParam(eventId, CylaRaCustomEventBookParam.CUSTOM_EVENT_ACTION_CANCEL_BOOK))
        }
    }
}
