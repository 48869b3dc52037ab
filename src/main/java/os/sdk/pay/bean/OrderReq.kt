/*
 * Gson request body for creating an order, with user, scene, product IDs, pay type, and optional
 * account, URL and attach data.
 */
package os.sdk.pay.bean

import com.google.gson.annotations.SerializedName
import pa.PayOption

data class OrderReq(
    @SerializedName("user_id")
    val userId: String,//用户id
    val scene: String,//场景
    @SerializedName("goods_id")
    val productId: String,//商品id
    @SerializedName("inapp_pid")
    val inAppPid: String,//谷歌商品id
    @SerializedName("pay_type")
    val orderPayType: String,//支付类型
    @SerializedName("pay_opt")
    var payOpt: PayOption? = null,//支付账户

    @SerializedName("fg_url")
    var fgUrl: String? = null,
    @SerializedName("attach")
    var attach: Map<String, String>? = null,

    ) {
    /**
     * Holds the string constants for orderPayType, which are sent under pay_type; only google_pay
     * is defined.
     */
    interface PayType {
        companion object {
            const val GOOGLE_PAY = "google_pay"
        }
    }
}
