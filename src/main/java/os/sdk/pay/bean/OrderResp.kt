package os.sdk.pay.bean

import com.google.gson.annotations.SerializedName as b_2

/**
 * redirectUrl and payInfo default to empty strings, while meta defaults to null.
 */
data class OrderResp(
    @b_2("order_id")
    val orderId: String,//订单id
    @b_2("pay_type")
    val payType: String,//服务端返回的支付类型
    @b_2("redirect_url")
    val redirectUrl: String = "",
    @b_2("pay_info")
    val payInfo: String = "",
    @b_2("meta")
    val meta: Map<String, String>? = null
)
