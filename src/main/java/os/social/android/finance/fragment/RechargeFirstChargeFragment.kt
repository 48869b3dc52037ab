/*
 * Shows a half-screen first-charge offer for one product inside a recharge popup. The host assigns
 * popupView, dialogHelper, product and freeCode before the views are set up. initView fills the
 * bonus, amount and price texts and reports an exposure event, or dismisses the popup when there
 * is no controller. initData hands this fragment to the dispatcher objects behind the close, free,
 * animation and more buttons.
 */
package os.social.android.finance.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.callbacks.ActionDispatcher
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate
import app.ui.listeners.LambdaDispatcher
import os.social.android.R
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentRechargeFirstChargeBinding
import os.social.android.finance.view.RechargePopupView
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.request.data.finance.RechargeInfo
import recharge.FirstChargeClickHandler
import app.finance.recharge.RechargePopupController
import app.stats.StatsReporter
import ui.util2.formatDecimal
import ui.util2.setThrottledClickListener

class RechargeFirstChargeFragment
    : BaseFragment<RechargeViewModel, FragmentRechargeFirstChargeBinding>() {

    val _TAG = "tag_pay_first"
    val dialogLabel: String get() = _TAG


    override fun getLayoutId() = R.layout.fragment_recharge_first_charge


    var popupView: RechargePopupView? = null
    var dialogHelper: RechargePopupController? = null

    // Must be assigned before initView runs; reading it while unassigned throws
    // UninitializedPropertyAccessException.
    lateinit var product: RechargeInfo.Product
    val logTag get() = _TAG

    @JvmName("productValue")
    fun getProduct() = product

    @Volatile
    var recharging: Boolean = false

    // When empty, initView hides the free option and centers the more link in its place.
    var freeCode: String = ""

    override fun onDestroy() {
        super.onDestroy()
        popupView = null
        dialogHelper = null
    }

    override fun initData() {
        dataBinding.closeIV.setThrottledClickListener(FirstChargeClickHandler(this, 0))
        dataBinding.freeTV.setThrottledClickListener(LambdaDispatcher(this, 14)::invoke)

        dataBinding.rechargeLV.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return context?.let { ResourcesCompat.getFont(it, R.font.alibaba_puhuiti_heavy) }
                        ?: Typeface.DEFAULT
            }
        })

        dataBinding.rechargeLV.setTextDelegate(object : TextDelegate(dataBinding.rechargeLV) {
            init {
                // With caching off, getText below is consulted each time, so the shown string is
                // decided by that method.
                setCacheText(false)
            }

            override fun getText(text: String?, originalText: String?): String {
                // Only a layer whose text is exactly "Recharge Now" gets the localized string;
                // every other layer keeps its text from the animation.
                return if (text == "Recharge Now") context?.getString(R.string.recharge_now) ?: originalText!!
                else originalText!!
            }
        })

        // The scene is read once, here, so popupView must be assigned before initData runs, or the
        // dispatcher receives null.
        dataBinding.rechargeLV.setThrottledClickListener(ActionDispatcher(14, this, popupView?.scene)::invoke)

        dataBinding.moreTV.setThrottledClickListener(FirstChargeClickHandler(this, 1))

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a controller nothing is filled in or reported; the popup is just closed.
        if (dialogHelper == null) {
            popupView?.dismiss()
            return
        }

        // With bonuses of 100 the title reads "+100"; the tips line joins the currency and the
        // formatted price with one space.
        dataBinding.titleTv.text = "+${product.bonuses}"
        dataBinding.amountTV.text = product.amount.formatDecimal()
        dataBinding.tipsTv.text = product.currency + " " + product.price.formatDecimal()
        if (freeCode.isEmpty()) {
            dataBinding.freeGroup.visibility = View.GONE
            (dataBinding.moreTV.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                marginStart = 0
                dataBinding.moreTV.layoutParams = this
            }
        }

        val scene = popupView?.scene
        val params = LinkedHashMap<String, Any?>()
        // Without a scene the event is still reported, with an empty parameter map.
        if (scene != null) {
            params["from"] = scene.from
            params["scene"] = scene.scene
            params["trigger_condition"] = scene.condition.toString()
            params["value"] = product.amount
            params["number_coins_gifted"] = product.bonuses
        }
        StatsReporter.reportEvent("first_charge_half_screen_exposure", params)
    }
}
