/*
 * Shows a two-column grid of recharge products and the account balance, both fed by the view
 * model. initData reads the charge scene once from saved state or the launch intent, and
 * onSaveInstanceState writes it back. Wherever the scene is used it falls back to
 * SCENE_OTHER_PASSIVE. Each onResume consumes Google Play purchases and requests fresh product and
 * balance data, which the observers registered in onViewReady receive. Each onStart reports a
 * page-show event tagged with the scene.
 */
package os.social.android.finance.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import ui.util2.setThrottledClickListener
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityRechargeBinding
import os.social.android.finance.PayCenter
import os.social.android.finance.adapter.RechargeAdapter
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.utils.StatusBarUtils
import app.recharge.ui.RechargeClickHandler
import app.stats.StatsReporter
import app.ui.listeners.LambdaDispatcher
import os.social.android.profile.activity.FunctionObserver
import os.social.android.utils.setTextColorRes
import unnamed.ViewActionHandler
import kotlin.jvm.Volatile

class RechargeActivity : BaseActivity<RechargeViewModel, ActivityRechargeBinding>() {
    /**
     * Null when neither saved state nor intent carried a scene; readers substitute
     * SCENE_OTHER_PASSIVE locally instead of storing it, so a null scene is never saved either.
     */
    var scene: ChargeSceneEnum? = null

    @Volatile
    var isProcessing = false

    override fun getLayoutId() = R.layout.activity_recharge

    override fun isFullScreen() = true

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.adapter = RechargeAdapter()
        binding.rvRecharge.layoutManager = GridLayoutManager(this, 2)
        binding.tvTitle.setTextColorRes(R.color.Indigo)

        // The saved state wins over the launching intent; no default is applied here
        val sdkInt = Build.VERSION.SDK_INT
        // The class-typed getParcelable overload exists only from API 33, so each of the two
        // sources needs its own version check and uses the generic form below that level.
        scene = (if (sdkInt >= 33) {
            savedInstanceState?.getParcelable("scene", ChargeSceneEnum::class.java)
        } else {
            savedInstanceState?.getParcelable<ChargeSceneEnum>("scene")
        }) ?: if (sdkInt >= 33) {
            intent?.getParcelableExtra("scene", ChargeSceneEnum::class.java)
        } else {
            intent?.getParcelableExtra<ChargeSceneEnum>("scene")
        }
    }

    override fun initView() {
        binding.tvNotice.setThrottledClickListener(RechargeClickHandler(this, 0))
        val currentScene = scene ?: ChargeSceneEnum.SCENE_OTHER_PASSIVE
        // currentScene is captured by value here, so a scene assigned after initView does not
        // reach product clicks.
        binding.adapter?.onProductClick = { ViewActionHandler(2, this, currentScene)(it) }
    }

    override fun onViewReady() {
        viewModel.rechargeInfoData.observe(this, FunctionObserver(LambdaDispatcher(this, 4)))
        viewModel.accountBalancesData.observe(this, FunctionObserver(RechargeClickHandler(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        PayCenter.consumeGooglePlayPurchase()
        // Both requests run on every resume, so product and balance data reload each time the
        // screen returns to the foreground, not only at creation.
        viewModel.getRechargeInfo()
        viewModel.getAccountBalances()
    }

    /**
     * onStart runs each time the screen becomes visible, so one recharge_pageshow event is sent
     * per visit, not per creation.
     */
    override fun onStart() {
        super.onStart()
        val currentScene = scene ?: ChargeSceneEnum.SCENE_OTHER_PASSIVE
        val eventParams = mutableMapOf<String, Any?>()
        StatsReporter.pageNameFor("RechargeActivity")?.let { eventParams["page_name"] = it }
        eventParams["from"] = currentScene.from
        eventParams["scene"] = currentScene.scene
        StatsReporter.reportEvent("recharge_pageshow", eventParams)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scene?.let { outState.putParcelable("scene", it) }
    }
}
