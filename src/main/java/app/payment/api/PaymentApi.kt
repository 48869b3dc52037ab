/*
 * Retrofit interface for the payment endpoints; both calls are suspend POSTs that send a JSON body
 * and return ApiResponse wrappers.
 */
package app.payment.api

import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.finance.RechargeInfo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * PaymentApiHolder builds the implementation at runtime through ClientFactory.createService.
 */
interface PaymentApi {

    /**
     * 获取充值商品列表
     */
    @POST("bzpay/v2/product/list")
    suspend fun getRechargeProductList(@Body params: JsonObject): ApiResponse<RechargeInfo>

    /**
     * 订单取消
     */
    @POST("bzpay/v1/order_cancel")
    suspend fun cancelOrder(@Body params: JsonObject): ApiResponse<Any>
}
