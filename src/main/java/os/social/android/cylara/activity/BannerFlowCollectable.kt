/*
 * Exposes FirstRechargeSubscription as a typed Flow of first-recharge pendant events by wrapping
 * each downstream collector in BannerEventCollector; collection starts only when collect is
 * called.
 */
package os.social.android.cylara.activity

import app.event.UiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannerFlowCollectable(
    private val source: FirstRechargeSubscription
) : Flow<UiEvent.FirstRechargeSucceedEventFromPendant> {
    override suspend fun collect(
        collector: FlowCollector<UiEvent.FirstRechargeSucceedEventFromPendant>
    ) {
        source.collect(BannerEventCollector(collector))
    }
}
