package app.billing2

import android.app.Activity
import com.google.gson.annotations.SerializedName as JsonFieldName

data class GoogleBillingParam(

    @JsonFieldName("activity") val activity: Activity,

    @JsonFieldName("user_id") val userId: String?,

    val scene: String?,

    @JsonFieldName("product_id") val productId: String,

    @JsonFieldName("inapp_pid") val inAppPid: String,

    @JsonFieldName("product_type") val productType: String,

    val payOpt: HashMap<String, String>? = null,

    val fgUrl: String? = null,

    @JsonFieldName("attach") val attach: LinkedHashMap<String, String>? = null,

    )
