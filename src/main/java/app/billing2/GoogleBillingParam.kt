/*
 * Carries one purchase request: the launching activity, the product ids and type, and optional
 * user, scene, pay options, URL and attach extras. SerializedName gives most fields their Gson
 * names. scene, payOpt and fgUrl keep their Kotlin names.
 */
package app.billing2

import android.app.Activity
import com.google.gson.annotations.SerializedName

data class GoogleBillingParam(

    @SerializedName("activity") val activity: Activity,

    @SerializedName("user_id") val userId: String?,

    val scene: String?,

    @SerializedName("product_id") val productId: String,

    @SerializedName("inapp_pid") val inAppPid: String,

    @SerializedName("product_type") val productType: String,

    val payOpt: HashMap<String, String>? = null,

    val fgUrl: String? = null,

    @SerializedName("attach") val attach: LinkedHashMap<String, String>? = null,

    )
