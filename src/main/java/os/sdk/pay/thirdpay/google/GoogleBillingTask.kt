package os.sdk.pay.thirdpay.google

import app.billing2.GoogleBillingParam
import app.billing2.GoogleBillingResp
import app.billing2.InnerGoogleBillingParam
import app.net.RequestOptions
import os.sdk.common.APException
import os.sdk.common.BaseTask
import os.sdk.network.HttpClientInstance
import os.sdk.pay.bean.OrderReq
import os.sdk.pay.bean.OrderResp
import os.sdk.pay.platform.PayApiProxy

/**
 * One Google Play purchase: an order from the pay server, then the Play billing flow for it. A
 * failing flow throws its APException with the order id as localeMessage, so the order can be
 * cancelled.
 */
class GoogleBillingTask(param: GoogleBillingParam) : BaseTask<GoogleBillingResp>() {
    init {
        handler = param
    }

    suspend fun run(): GoogleBillingResp {
        val param = handler!!
        val req = OrderReq(param.userId ?: "", param.scene ?: "", param.productId, param.inAppPid,
            OrderReq.PayType.GOOGLE_PAY, param.payOpt, param.fgUrl, param.attach)
        val order = HttpClientInstance.request("${PayApiProxy.apiOriginManager.origin}/order/create",
            RequestOptions(OrderResp::class.java, method = "POST", body = req))
        try {
            val googleOrderId = PayApiProxy.googleBillingManager.googlePay(
                InnerGoogleBillingParam(param.activity, param.inAppPid, param.productType, param.userId, order.orderId))
            return GoogleBillingResp(order.orderId, googleOrderId)
        } catch (e: APException) {
            e.localeMessage = order.orderId
            throw e
        }
    }
}
