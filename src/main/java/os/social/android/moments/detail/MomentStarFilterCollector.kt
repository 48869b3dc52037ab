/*
 * Passes only star state changed events on to the wrapped collector and drops every other moments
 * event.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.FlowCollector
import moments.event.MomentsEvent

/**
 * 过滤动态点赞状态变化事件
 */
class MomentStarFilterCollector(
    private val downstream: FlowCollector<MomentsEvent>
) : FlowCollector<MomentsEvent> {

    override suspend fun emit(value: MomentsEvent) {
        if (value is MomentsEvent.MomentStarStateChangedEvent) {
            downstream.emit(value)
        }
    }
}
