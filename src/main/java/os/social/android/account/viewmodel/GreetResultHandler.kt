package os.social.android.account.viewmodel

import app.media.EventFlowHolder
import moments.event.MomentsEvent
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.request.data.user.GreetResult

class GreetResultHandler(
    val callback: ((GreetResult) -> Unit)?,
    val viewModel: AccountViewModel,
    val userId: String
) : (GreetResult) -> Unit {

    /**
     * The caller's callback runs first and may be null; the greeted event for userId (as in
     * AccountViewModel.greet) is emitted either way.
     */
    override fun invoke(result: GreetResult) {
        callback?.invoke(result)
        viewModel.launchUIWithLifecycle {
            EventFlowHolder.emitEvent(MomentsEvent.MomentsPageGreetedEvent().apply { userId = this@GreetResultHandler.userId })
        }
    }
}
