/*
 * Gson-mapped reply carrying the verificationToken, the same field that SignUpRequest and
 * SignInRequest send.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class VerificationByCodeResponse(
    @SerializedName("verificationToken")
    val verificationToken: String
)
