/*
 * Gson request body sending a verificationId, the field the send-code reply also returns, together
 * with the verificationCode to check against it.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class VerificationByCodeRequest(
    @SerializedName("verificationId")
    val verificationId: String,
    @SerializedName("verificationCode")
    val verificationCode: String
)
