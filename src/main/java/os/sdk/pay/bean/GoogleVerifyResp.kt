/*
 * Gson-mapped response that carries a single pay_id string as payId.
 */
package os.sdk.pay.bean

import com.google.gson.annotations.SerializedName

data class GoogleVerifyResp(
    @SerializedName("pay_id")
    val payId: String,
)
