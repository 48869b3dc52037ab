/*
 * Gson-mapped reply to a send-code request; channel holds the raw send_channel string, which
 * callers compare against the CHANNEL_ constants.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class SendVerificationCodeResponse(
    @SerializedName("verificationId")
    val verificationId: String,

    @SerializedName("send_channel")
    val channel: String
) {
    companion object {
        const val CHANNEL_WHATSAPP = "0"
        const val CHANNEL_SMS = "1"
    }
}
