package app.payment.api

import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.finance.RechargeInfo

/** The recharge products the pay server offers the caller. */
class RechargeRepository {
    suspend fun getRechargeInfo(): ApiResponse<RechargeInfo> =
        PaymentApiHolder.service.getRechargeProductList(JsonObject())
}
