/*
 * Receives a greeting result and launches a coroutine in the lifecycle scope held by the given
 * adapter callback.
 */
package os.social.android.moments.list

import kotlinx.coroutines.launch
import os.social.android.request.data.user.GreetResult

class GreetResultCallback(private val impl: MomentsListAdapterCallbackImpl) : (GreetResult) -> Unit {
    override fun invoke(result: GreetResult) {
        impl.lifecycleCoroutineScope.launch {
        }
    }
}
