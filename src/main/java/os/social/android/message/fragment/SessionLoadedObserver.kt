/*
 * Passes each load state to dispatchState together with a new item observer and a new error
 * observer for the same fragment. It then ends refresh and load-more and initializes quick reply,
 * whatever the state was.
 */
package os.social.android.message.fragment

import androidx.lifecycle.lifecycleScope
import os.social.android.message.viewmodel.SessionViewModel
import kotlinx.coroutines.launch
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState

class SessionLoadedObserver(
    private val fragment: SessionFragment,
) : (ApiState<SessionViewModel.SessionResult>) -> Unit {

    override fun invoke(state: ApiState<SessionViewModel.SessionResult>) {
        dispatchState(state, SessionItemObserver(fragment), SessionErrorObserver(fragment))
        fragment.lifecycleScope.launch {
            fragment.finishRefreshAndLoadMore()
        }
        fragment.initQuickReply()
    }
}
