package os.social.android.cylara.viewmodel

import androidx.lifecycle.ViewModel
import os.social.android.ext.launchUIWithLifecycle
import unnamed.ViewActionHandler

// type 0: lucky gift prize failure on the chat view model; otherwise follow-room result on the room view model
class ViewModelErrorHandler(
    private val viewModel: ViewModel,
    private val callback: (Any?) -> Unit,
    private val type: Int
) : (Any?) -> Unit {

    /**
     * The argument is ignored and callbacks always receive null inside launchUIWithLifecycle. A
     * viewModel that doesn't match the type code throws ClassCastException.
     */
    override fun invoke(t: Any?) {
        when (type) {
            0 -> (viewModel as CylaRaChatViewModel).launchUIWithLifecycle {
                (callback as ViewActionHandler).invoke(null)
            }
            else -> (viewModel as CylaRaViewModel).launchUIWithLifecycle {
                callback(null)
            }
        }
    }
}
