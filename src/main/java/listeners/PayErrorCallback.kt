package listeners

import app.stats.StatsReporter
import os.social.android.R
import os.social.android.finance.activity.RechargeActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * A failed in-app purchase on the full-screen recharge page ([kind] 0): the page takes taps again, a failure toast
 * is shown, and "recharge_result" is reported with code "2" and the error's message.
 */
class PayErrorCallback(
    private val activity: RechargeActivity,
    private val product: RechargeInfo.Product,
    private val kind: Int,
    private val scene: ChargeSceneEnum,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (kind != 0) return
        activity.isProcessing = false
        ToastUtils.show(ResourceUtils.getString2(R.string.payment_failed_please_try_again))
        StatsReporter.reportEvent(
            "recharge_result",
            mutableMapOf(
                "value" to product.amount,
                "sale_tags" to "false",
                "trigger_condition" to scene.condition,
                "recharge_result_code" to "2",
                "recharge_message" to error.message,
            ).apply {
                StatsReporter.pageNameFor("RechargeActivity")?.let { put("page_name", it) }
                put("from", scene.from)
                put("scene", scene.scene)
            })
    }
}
