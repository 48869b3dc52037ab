package app.billing2

import android.app.Activity
import com.google.gson.annotations.SerializedName as JsonFieldName

data class InnerGoogleBillingParam(

    @JsonFieldName("activity") val activity: Activity,

    @JsonFieldName("product_id") val productId: String,

    @JsonFieldName("product_type") val productType: String,

    val obfuscatedAccountId: String?,

    val obfuscatedProfileId: String
)
