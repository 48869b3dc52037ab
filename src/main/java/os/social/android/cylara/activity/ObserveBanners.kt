/*
 * Feeds each banner list from the recharge view model into updateBanners.
 */
package os.social.android.cylara.activity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CylaRaActivity.observeBanners() {
    rechargeViewModel.bannerFlow.collectLatest {
        updateBanners(it)
    }
}
