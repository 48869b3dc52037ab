package os.sdk.pay.bean

import com.google.gson.annotations.SerializedName as b_2

/**
 * Response holding only payId, which is declared as a non-null String.
 */
data class GoogleVerifyResp(
    @b_2("pay_id")
    val payId: String,
)
