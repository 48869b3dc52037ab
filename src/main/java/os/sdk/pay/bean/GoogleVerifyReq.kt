/*
 * Gson request body pairing a purchase's signature and original JSON with a subscription flag.
 */
package os.sdk.pay.bean

import com.google.gson.annotations.SerializedName

data class GoogleVerifyReq(
    @SerializedName("signature")
    val signature: String,
    @SerializedName("original_json")
    val originalJson: String,
    @SerializedName("is_subscription")
    val isSubscription: Boolean
)
