/*
 * Request body with optional phone or email; Gson serializes phoneAreaCode under the JSON key
 * phoneArea.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class CheckRegisteredRequest(
    @SerializedName("phoneArea")
    val phoneAreaCode: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("email")
    var email:String? = null
)
