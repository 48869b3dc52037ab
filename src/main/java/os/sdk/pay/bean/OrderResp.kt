/*
 * Gson-mapped order response with the order ID, the pay type returned by the server, and optional
 * redirect, pay info and meta fields.
 */
package os.sdk.pay.bean

import com.google.gson.annotations.SerializedName

data class OrderResp(
    @SerializedName("order_id")
    val orderId: String,//订单id
    @SerializedName("pay_type")
    val payType: String,//服务端返回的支付类型
    @SerializedName("redirect_url")
    val redirectUrl: String = "",
    @SerializedName("pay_info")
    val payInfo: String = "",
    @SerializedName("meta")
    val meta: Map<String, String>? = null
)
