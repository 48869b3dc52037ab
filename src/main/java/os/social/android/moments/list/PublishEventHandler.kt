package os.social.android.moments.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

/** The publish events among the moments events, for [PublishEventFlow]. */
class EventSubscription(private val source: Flow<MomentsEvent>) : Flow<MomentsEvent> {
    override suspend fun collect(collector: FlowCollector<MomentsEvent>) {
        source.collect { if (it is MomentsEvent.MomentsPublishEvent) collector.emit(it) }
    }
}

/** A moment published by the list's user reloads the list from its first page. */
class PublishEventHandler(private val activity: MomentsListActivity) : suspend (MomentsEvent.MomentsPublishEvent) -> Unit {
    override suspend fun invoke(event: MomentsEvent.MomentsPublishEvent) {
        if (event.userId == activity.userId) activity.getViewModelOrNull()?.getMomentsList(activity.userId, true)
    }
}
