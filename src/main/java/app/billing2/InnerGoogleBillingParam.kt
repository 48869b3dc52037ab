/*
 * Holds one billing launch's activity, product id and type, plus account and profile ids. Only the
 * account id may be null.
 */
package app.billing2

import android.app.Activity
import com.google.gson.annotations.SerializedName

data class InnerGoogleBillingParam(

    @SerializedName("activity") val activity: Activity,

    @SerializedName("product_id") val productId: String,

    @SerializedName("product_type") val productType: String,

    val obfuscatedAccountId: String?,

    val obfuscatedProfileId: String
)
