package os.social.android.moments.list

import app.flow.Flow2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import os.social.android.moments.event.MomentsEvent

class DeleteEventSource(
    private val source: Flow2,
) : Flow<MomentsEvent> {
    /**
     * Wraps the collector so only detail-page deletions from the source reach it.
     */
    override suspend fun collect(collector: FlowCollector<MomentsEvent>) {
        source.collect(DeleteEventCollector(collector))
    }
}
