/*
 * Calls onFirstRechargeSucceeded for each first-recharge pendant event read from
 * EventBus.eventFlow.
 */
package os.social.android.cylara.activity

import app.event.EventBus
import kotlinx.coroutines.flow.collectLatest

private suspend fun CylaRaActivity.observerBanner() {
    BannerFlowCollectable(FirstRechargeSubscription(EventBus.eventFlow))
        .collectLatest { event ->
            onFirstRechargeSucceeded()
        }
}
