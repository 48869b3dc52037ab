/*
 * Handles a successful session result by setting up quick reply at once, then applying the result
 * to the list through handleDataProcessingDiffSync in a main-thread coroutine scoped to the
 * fragment's lifecycle.
 */
package os.social.android.message.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import os.social.android.message.viewmodel.SessionViewModel

class SessionItemObserver(
    private val fragment: SessionFragment,
) : (SessionViewModel.SessionResult) -> Unit {

    override fun invoke(item: SessionViewModel.SessionResult) {
        item.loadMode.toString()
        fragment.initQuickReply()
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.handleDataProcessingDiffSync(item)
        }
    }
}
