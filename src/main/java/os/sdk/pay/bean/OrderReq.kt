package os.sdk.pay.bean

import com.google.gson.annotations.SerializedName as b_2
import pa.PayOption

/**
 * payOpt, fgUrl and attach are optional and default to null.
 */
data class OrderReq(
    @b_2("user_id")
    val userId: String,//用户id
    val scene: String,//场景
    @b_2("goods_id")
    val productId: String,//商品id
    @b_2("inapp_pid")
    val inAppPid: String,//谷歌商品id
    @b_2("pay_type")
    val orderPayType: String,//支付类型
    @b_2("pay_opt")
    var payOpt: PayOption? = null,//支付账户

    @b_2("fg_url")
    var fgUrl: String? = null,
    @b_2("attach")
    var attach: Map<String, String>? = null,

    ) {
    /**
     * Values for orderPayType; GOOGLE_PAY is the only type defined here.
     */
    interface PayType {
        companion object {
            const val GOOGLE_PAY = "google_pay"
        }
    }
}
