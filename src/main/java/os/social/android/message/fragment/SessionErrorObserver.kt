package os.social.android.message.fragment

import androidx.lifecycle.lifecycleScope
import app.log.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import os.social.android.request.error.ApiException

class SessionErrorObserver(
    private val fragment: SessionFragment,
) : (ApiException) -> Unit {

    override fun invoke(it: ApiException) {
        AppLog.error("tag_session_bi", "createObserver parse state onError")
        // Error handling runs on the main thread and is cancelled with the fragment's lifecycle
        // scope.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.createObserverErrorHandler()
        }
    }
}
