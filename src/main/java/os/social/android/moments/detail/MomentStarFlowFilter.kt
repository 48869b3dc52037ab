/*
 * Turns a shared stream of moments events into a flow of only star state changed events by
 * wrapping each collector in a filtering collector.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import moments.event.MomentsEvent

/**
 * 过滤动态点赞状态变化事件
 */
class MomentStarFlowFilter(
    private val source: SharedFlow<MomentsEvent>
) : Flow<MomentsEvent> {

    override suspend fun collect(collector: FlowCollector<MomentsEvent>) {
        val filterCollector = MomentStarFilterCollector(collector)
        source.collect(filterCollector)
    }
}
