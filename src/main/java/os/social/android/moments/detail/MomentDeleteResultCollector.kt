/*
 * Serves as the collector for moment delete results: emit passes each result to onDeleteResult,
 * which broadcasts a MomentsDeleteEvent and then closes the activity.
 */
package os.social.android.moments.detail

import moments.event.MomentsEvent
import app.media.EventFlowHolder
import kotlinx.coroutines.flow.FlowCollector
import os.social.android.moments.bean.MomentsDeleteResult

internal class MomentDeleteResultCollector(private val activity: MomentsDetailActivity) :
    FlowCollector<MomentsDeleteResult> {
    override suspend fun emit(value: MomentsDeleteResult) {
        onDeleteResult(value)
    }

    suspend fun onDeleteResult(result: MomentsDeleteResult) {
        // A failed result is ignored, so the screen stays open and no event is sent.
        if (result.localIsSucceed) {
            val localMomentsBean = result.localMomentsBean
            val event = MomentsEvent.MomentsDeleteEvent(localMomentsBean)
            // Announce the deletion before closing the detail screen
            EventFlowHolder.emitEvent(event)
            activity.finish()
        }
    }
}
