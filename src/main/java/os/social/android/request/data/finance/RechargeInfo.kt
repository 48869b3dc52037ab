/*
 * Models a recharge offer list that is read from JSON through Gson field names and passed between
 * Android components as a Parcelable. RechargeInfo holds the product list, an optional first
 * product, a router URL and a retention-popup flag, plus a mutable scene value. Each Product turns
 * its numeric category into a Play Billing product type and carries its own pay channels.
 * ActivityInfo wraps one Product with an image and free-form string extras.
 */
package os.social.android.request.data.finance

import android.os.Parcelable
import androidx.annotation.Keep
import com.android.billingclient.api.BillingClient
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RechargeInfo(
    @SerializedName("list")
    val products: List<Product> = listOf(),
    @SerializedName("router_url")
    val routerUrl: String = "",
    val first: Product? = null,
    @SerializedName("is_show_retention_pop")
    val isShowRetentionPop: Boolean = false,
) : Parcelable {
    /**
     * Declared outside the primary constructor, so Parcelize does not write it: a copy rebuilt
     * from a Parcel comes back as SCENE_NORMAL. Callers must set it again after unparceling.
     */
    var scene: Int = SCENE_NORMAL

    @Parcelize
    data class Product(
        @SerializedName("product_id")
        val id: String = "",
        @SerializedName("associate_product_id")
        val associateId: String = "",
        val currency: String = "",
        @SerializedName("display_price")
        val price: String = "",
        @SerializedName("free_money")
        val sale: Int = 0,
        @SerializedName("coin")
        val amount: String = "",
        @SerializedName("reward_coin")
        val bonuses: String = "",
        @SerializedName("tag_key")
        val tagKey: String = "",
        @SerializedName("tag_name")
        val tag: String = "",
        @SerializedName("tips")
        val description: String = "",
        @SerializedName("pay_discount_id")
        val couponId: String = "",
        @SerializedName("awards_img")
        val backgroundImage: String = "",
        //到期时间
        @SerializedName("et")
        val overdue: Long = 0,
        @SerializedName("first_recharge_reward")
        val firstCharge: Boolean = false,
        @SerializedName("promotion_icon")
        val leftTopMask: String = "",
        @SerializedName("promotion_icon2")
        val rightTopMask: String = "",
        //渠道信息
        @SerializedName("pay_channels")
        val payChannels: List<PayChannel> = emptyList(),
        @SerializedName("jump_url")
        val payUrl: String = "",
        @SerializedName("product_category")
        val product_category: Int = 0
    ) : Parcelable {

        /**
         * Computed from product_category on every read rather than stored, so it adds nothing to
         * the parcel; for example, category 3 yields SUBS.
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
             * Only 1 and 3 are told apart. Any other value, including the default 0 or an unknown
             * 2, falls back to INAPP, so an unexpected category never returns an empty type.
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
            @SerializedName("inapp_pid")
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
        @SerializedName("imgurl")
        val backgroundImage: String = "",
        val extras: Map<String, String> = emptyMap()
    ) : Parcelable {

        companion object {
            //活动信息中 coin 字段
            const val EXTRA_ERAN_COIN = "finish_coin"
        }
    }

    companion object {
        /**
         * These are the only values defined for scene; a fresh or unparceled RechargeInfo starts
         * at SCENE_NORMAL.
         */
        const val SCENE_CHAT = 1
        const val SCENE_NORMAL = 2
    }
}
