package os.social.android.moments.detail

import kotlinx.coroutines.flow.FlowCollector
import os.social.android.moments.event.MomentsEvent

/**
 * Casts events to [MomentsEvent.MomentStarStateChanged]
 */
class MomentStarCastCollector(
    private val downstream: FlowCollector<MomentsEvent.MomentStarStateChanged>
) : FlowCollector<MomentsEvent> {

    /**
     * A non-star event throws ClassCastException here, so events must pass
     * MomentStarFilterCollector first.
     */
    override suspend fun emit(value: MomentsEvent) {
        downstream.emit(value as MomentsEvent.MomentStarStateChanged)
    }
}
