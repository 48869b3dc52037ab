package os.social.android.account.viewmodel

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.data.user.GreetResult

class GreetResultHandler(
    val callback: ((GreetResult) -> Unit)?,
    val viewModel: AccountViewModel,
    val userId: String
) : (GreetResult) -> Unit {

    /**
     * The caller's callback runs first and may be null; greetAction for userId is launched either
     * way.
     */
    override fun invoke(result: GreetResult) {
        callback?.invoke(result)
        viewModel.launchUIWithLifecycle {
            greetAction(userId)
        }
    }
}
