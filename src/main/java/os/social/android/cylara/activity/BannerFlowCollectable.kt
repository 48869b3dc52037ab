package os.social.android.cylara.activity

import app.event.UiEvent as AppEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannerFlowCollectable(
    private val source: FirstRechargeSubscription
) : Flow<AppEvent.FirstRechargeSucceedEventFromPendant> {
    override suspend fun collect(
        collector: FlowCollector<AppEvent.FirstRechargeSucceedEventFromPendant>
    ) {
        // Every upstream value is cast to FirstRechargeSucceedEventFromPendant, so the source must
        // yield only that type.
        source.collect(BannerEventCollector(collector))
    }
}
