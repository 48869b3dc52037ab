/*
 * Handles a failed session load by logging it, then ending the fragment's refresh and load-more
 * state in a main-thread coroutine tied to the fragment's lifecycle.
 */
package os.social.android.message.fragment

import androidx.lifecycle.lifecycleScope
import app.log.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionErrorObserver(
    private val fragment: SessionFragment,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        AppLog.error("tag_session_bi", "createObserver parse state onError")
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.finishRefreshAndLoadMore()
        }
    }
}
