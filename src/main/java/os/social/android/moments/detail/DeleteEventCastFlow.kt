package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import event.MomentsEvent

/**
 * Requires DeleteEventsFlow upstream, so every value reaching DeleteEventCaster is already
 * filtered.
 */
class DeleteEventCastFlow(
    private val upstream: DeleteEventsFlow,
) : Flow<MomentsEvent.MomentsDeleteEventFromDetail> {

    override suspend fun collect(collector: FlowCollector<MomentsEvent.MomentsDeleteEventFromDetail>) {
        upstream.collect(DeleteEventCaster(collector))
    }
}
