package os.sdk.pay.bean

import com.google.gson.annotations.SerializedName as b_2

/**
 * Signature and purchase JSON are sent as a pair; isSubscription marks subscription purchases.
 */
data class GoogleVerifyReq(
    @b_2("signature")
    val signature: String,
    @b_2("original_json")
    val originalJson: String,
    @b_2("is_subscription")
    val isSubscription: Boolean
)
