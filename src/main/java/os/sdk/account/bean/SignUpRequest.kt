/*
 * Gson sign-up request body pairing the required verification token with a password that defaults
 * to an empty string.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("verificationToken")
    val verificationToken: String,
    @SerializedName("password")
    val password: String = ""
)
