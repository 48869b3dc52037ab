/*
 * Turns a banner tap into an action and a stats event. If DispatchCenter reports the banner's
 * skipUrl as a first charge, the recharge popup is checked within the hosting activity's
 * lifecycleScope, and its result goes to a PendantVisibilityListener. Otherwise the skipUrl is
 * opened through DispatchCenter. An "ad_click" event is reported after either branch.
 */
package app.callbacks2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.stats.StatsReporter
import os.social.android.dispatch.DispatchCenter
import os.social.android.finance.view.BannerPendantView
import os.social.android.finance.view.PendantVisibilityListener
import os.social.android.finance.view.RechargePopupView
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.request.data.home.BannerInfo

/**
 * When a first-charge banner sits in a context that is not an AppCompatActivity, no popup and no
 * jump happen, but "ad_click" is still reported. The popup's result is passed to a
 * PendantVisibilityListener built with the same viewModel and autoShow.
 */
internal fun BannerPendantView.bannerClickHandler(
    viewModel: RechargeViewModel,
    autoShow: Boolean,
): (BannerInfo) -> Unit = { data ->
    if (DispatchCenter.isFirstCharge(data.skipUrl)) {

        // 只对 Activity 的 lifecycleScope 生效
        if (context is AppCompatActivity) {
            //走充值

            RechargePopupView.checkShow(
                context = context,
                scope = (context as AppCompatActivity).lifecycleScope,
                scene = this.scene,
                packageId = this.userAvatar ?: "",
                resultBlock = { PendantVisibilityListener(this, viewModel, autoShow)(it) }
            )
        }

    } else {
       //否则走跳转
        DispatchCenter.jumpToUri(context, data.skipUrl)
    }

    StatsReporter.reportEvent("ad_click",
        mutableMapOf(
            "ad_type" to "image",
            "ad_id" to data.id,
            "from" to scene.from,
            "scene" to scene.scene,
            "ad_location" to scene.from,
            "ad_url" to data.skipUrl
        )
    )
}
