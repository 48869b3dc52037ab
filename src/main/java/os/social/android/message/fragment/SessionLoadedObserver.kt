package os.social.android.message.fragment

import androidx.lifecycle.lifecycleScope
import app.ui.dispatch.CallbackDispatcher
import kotlinx.coroutines.launch
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState

class SessionLoadedObserver(
    private val fragment: SessionFragment,
) : (ApiState) -> Unit {

    override fun invoke(state: ApiState) {
        state.dispatchState(
            SessionItemObserver(fragment),
            SessionErrorObserver(fragment),
            CallbackDispatcher(fragment)
        )
        // Launched after the state is dispatched to the item and error observers.
        fragment.lifecycleScope.launch {
            fragment.createObserverLoadedHandler()
        }
        // SessionItemObserver also calls initQuickReply, so it has to cope with repeated calls.
        fragment.initQuickReply()
    }
}
