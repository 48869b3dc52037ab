package os.social.android.request.data.finance

import android.os.Parcelable
import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * Stops the shrinker from removing or renaming this class.
 */
@Keep
@Parcelize
data class RechargeInfo(
    @JsonFieldName("list")
    val products: List<Product> = listOf(),
    @JsonFieldName("router_url")
    val routerUrl: String = "",
    val first: Product? = null,
    @JsonFieldName("is_show_retention_pop")
    val isShowRetentionPop: Boolean = false,
) : Parcelable {
    var scene: Int = SCENE_NORMAL

    @Parcelize
    data class Product(
        @JsonFieldName("product_id")
        val id: String = "",
        @JsonFieldName("associate_product_id")
        val associateId: String = "",
        val currency: String = "",
        @JsonFieldName("display_price")
        val price: String = "",
        @JsonFieldName("free_money")
        val sale: Int = 0,
        @JsonFieldName("coin")
        val amount: String = "",
        @JsonFieldName("reward_coin")
        val bonuses: String = "",
        @JsonFieldName("tag_key")
        val tagKey: String = "",
        @JsonFieldName("tag_name")
        val tag: String = "",
        @JsonFieldName("tips")
        val description: String = "",
        @JsonFieldName("pay_discount_id")
        val couponId: String = "",
        @JsonFieldName("awards_img")
        val backgroundImage: String = "",
        //到期时间
        @JsonFieldName("et")
        val overdue: Long = 0,
        @JsonFieldName("first_recharge_reward")
        val firstCharge: Boolean = false,
        @JsonFieldName("promotion_icon")
        val leftTopMask: String = "",
        @JsonFieldName("promotion_icon2")
        val rightTopMask: String = "",
        //渠道信息
        @JsonFieldName("pay_channels")
        val payChannels: List<PayChannel> = emptyList(),
        @JsonFieldName("jump_url")
        val payUrl: String = "",
        @JsonFieldName("product_category")
        val product_category: Int = 0
    ) : Parcelable {

        /**
         * Worked out from product_category on every read and never stored, so a product restored
         * from a parcel still maps to the same type.
         */
        val productType: String
            get() {
                return categoryToProductType(product_category)
            }

        companion object {
            private const val PRODUCT_CATEGORY_SUBS = 3
            const val PRODUCT_CATEGORY_INAPP = 1
            const val TAG_KEY_SUPER_SALE = "super"
            const val TAG_KEY_ACTIVITY = "first"
            const val TAG_KEY_LAST_PAY = "last"

            /**
             * Only 3 maps to SUBS. Every other value, including the default 0 and an unknown 2,
             * falls back to INAPP. For example, 3 gives SUBS, while 1 and 7 both give INAPP.
             */
            fun categoryToProductType(productCategory: Int): String {
                return when (productCategory) {
                    PRODUCT_CATEGORY_INAPP -> {
                        BillingClient.ProductType.INAPP
                    }

                    PRODUCT_CATEGORY_SUBS -> {
                        BillingClient.ProductType.SUBS
                    }

                    else -> {
                        BillingClient.ProductType.INAPP
                    }
                }
            }
        }

        @Parcelize
        data class PayChannel(
            val channel: Int = 0,
            @JsonFieldName("inapp_pid")
            val inAppPid: String = ""
        ) : Parcelable {
            companion object {
                const val PAY_CHANNEL_GOOGLE = 2
            }
        }
    }

    @Parcelize
    data class ActivityInfo(
        val product: Product = Product(),
        @JsonFieldName("imgurl")
        val backgroundImage: String = "",
        val extras: Map<String, String> = emptyMap()
    ) : Parcelable {

        companion object {
            //活动信息中 coin 字段
            const val EXTRA_ERAN_COIN = "finish_coin"
        }
    }

    companion object {
        const val SCENE_CHAT = 1
        const val SCENE_NORMAL = 2
    }
}
