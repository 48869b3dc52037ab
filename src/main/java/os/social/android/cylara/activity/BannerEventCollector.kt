package os.social.android.cylara.activity

import app.event.UiEvent as AppEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BannerEventCollector(
    private val downstream: FlowCollector<AppEvent.FirstRechargeSucceedEventFromPendant>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or any other type throws here and ends the collection.
        downstream.emit(value as AppEvent.FirstRechargeSucceedEventFromPendant)
    }
}
